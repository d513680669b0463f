/*
 * Maps a weather JSON object holding an img string and a list of Weather_itemData entries to
 * fields and back. fromJson sets img and appends one parsed entry per array element. toJson
 * rebuilds the same shape, and update merges non-null fields from another instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicWeatherData extends BaseEntity {

    //////////////////成员变量////////////////
    public String img;
    /**
     * Starts empty and is never reset by fromJson, so parsing twice into the shared instance
     * doubles the entries.
     */
    public ArrayList<Weather_itemData> list = new ArrayList<>();

    public PublicWeatherData() {
    }

    public PublicWeatherData(String data) {
        fromJson(data);
    }

    public PublicWeatherData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    //////////////////单例////////////////
    public static PublicWeatherData instance;

    public static PublicWeatherData getInstance() {
        if (instance == null) {
            instance = new PublicWeatherData();
        }
        return instance;
    }

    //////////////////json方法////////////////
    @Override
    public PublicWeatherData fromJson(JSONObject jsonObject) {
        // A null input returns null, not this.
        if (jsonObject == null) {
            return null;
        }
        try {

            // optString yields an empty string for a missing key, so this step always sets img. It
            // runs before the list inside the same try, so img is already set if an element below
            // throws.
            if (jsonObject.optString("img") != null) {
                this.img = jsonObject.optString("img");
            }

            JSONArray list = jsonObject.optJSONArray("list");
            if (list != null) {
                for (int i0 = 0; i0 < list.length(); i0++) {
                    // A non-object element makes getJSONObject throw, ending the loop with the
                    // entries added so far kept.
                    JSONObject itemObject = list.getJSONObject(i0);
                    Weather_itemData itemData = new Weather_itemData();
                    itemData.fromJson(itemObject);
                    this.list.add(itemData);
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

            if (this.img != null) {
                jsonObject.put("img", this.img);
            }

            JSONArray itemJSONArray0 = new JSONArray();
            for (int i0 = 0; i0 < this.list.size(); i0++) {
                Weather_itemData itemData = list.get(i0);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray0.put(itemJSONObject);
            }
            // The list key is always written, as an empty array when there are no entries.
            jsonObject.put("list", itemJSONArray0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public PublicWeatherData update(PublicWeatherData obj) {
        if (obj.img != null) {
            this.img = obj.img;
        }
        if (obj.list != null) {
            // Shares obj's list by reference rather than copying it.
            this.list = obj.list;
        }
        return this;
    }

}
