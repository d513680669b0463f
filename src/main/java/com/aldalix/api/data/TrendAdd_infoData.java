/*
 * Maps a JSON object's add_trend_type_list array onto Add_trend_type_itemData entries and back.
 * fromJson builds one entry per element, toJson asks each entry for its own JSON, and update takes
 * another instance's list. A lazily created static instance lets callers share one copy.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendAdd_infoData extends BaseEntity {

    //////////////////成员变量////////////////
    public ArrayList<Add_trend_type_itemData> add_trend_type_list = new ArrayList<>();

    public TrendAdd_infoData() {
    }

    public TrendAdd_infoData(String data) {
        fromJson(data);
    }

    public TrendAdd_infoData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    //////////////////单例////////////////
    public static TrendAdd_infoData instance;

    public static TrendAdd_infoData getInstance() {
        if (instance == null) {
            instance = new TrendAdd_infoData();
        }
        return instance;
    }

    //////////////////json方法////////////////
    @Override
    public TrendAdd_infoData fromJson(JSONObject jsonObject) {
        // Returns null, not this, for a null input.
        if (jsonObject == null) {
            return null;
        }
        try {

            JSONArray add_trend_type_list = jsonObject.optJSONArray("add_trend_type_list");
            if (add_trend_type_list != null) {
                // Entries are appended to the current list, so parsing into the shared instance
                // twice keeps both sets. A missing or non-array key leaves the list as it is.
                for (int i0 = 0; i0 < add_trend_type_list.length(); i0++) {
                    // A non-object element makes getJSONObject throw, ending the loop; entries
                    // already added are kept.
                    JSONObject itemObject = add_trend_type_list.getJSONObject(i0);
                    Add_trend_type_itemData itemData = new Add_trend_type_itemData();
                    itemData.fromJson(itemObject);
                    this.add_trend_type_list.add(itemData);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            JSONArray itemJSONArray0 = new JSONArray();
            for (int i0 = 0; i0 < this.add_trend_type_list.size(); i0++) {
                Add_trend_type_itemData itemData = add_trend_type_list.get(i0);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray0.put(itemJSONObject);
            }
            // Always written, as an empty array when the list holds nothing.
            jsonObject.put("add_trend_type_list", itemJSONArray0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public TrendAdd_infoData update(TrendAdd_infoData obj) {
        // The list is shared by reference after this, so changes through either object show in
        // both.
        if (obj.add_trend_type_list != null) {
            this.add_trend_type_list = obj.add_trend_type_list;
        }
        return this;
    }

}
