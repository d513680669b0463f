/*
 * Maps a JSON object's search_keyword_list array onto a list of strings and back. fromJson appends
 * each array element to the list, toJson writes the list out again, and update takes another
 * instance's list. A lazily created static instance lets callers share one copy.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicGet_search_configData extends BaseEntity {

    //////////////////成员变量////////////////
    public ArrayList<String> search_keyword_list = new ArrayList<>();

    public PublicGet_search_configData() {
    }

    public PublicGet_search_configData(String data) {
        fromJson(data);
    }

    public PublicGet_search_configData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    //////////////////单例////////////////
    public static PublicGet_search_configData instance;

    public static PublicGet_search_configData getInstance() {
        if (instance == null) {
            instance = new PublicGet_search_configData();
        }
        return instance;
    }

    //////////////////json方法////////////////
    @Override
    public PublicGet_search_configData fromJson(JSONObject jsonObject) {
        // Returns null instead of this for a null input, so a caller that chains on the result
        // must check it first.
        if (jsonObject == null) {
            return null;
        }
        try {

            JSONArray search_keyword_list = jsonObject.optJSONArray("search_keyword_list");
            if (search_keyword_list != null) {
                // Elements are appended to whatever the list already holds. Parsing into the same
                // object twice, such as the shared instance, keeps both sets of keywords. A
                // missing or non-array key leaves the list unchanged.
                for (int i0 = 0; i0 < search_keyword_list.length(); i0++) {
                    String itemData = search_keyword_list.getString(i0);
                    this.search_keyword_list.add(itemData);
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

            JSONArray itemJSONArray = new JSONArray();
            for (int i0 = 0; i0 < this.search_keyword_list.size(); i0++) {
                String itemData = search_keyword_list.get(i0);
                itemJSONArray.put(itemData);
            }
            jsonObject.put("search_keyword_list", itemJSONArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public PublicGet_search_configData update(PublicGet_search_configData obj) {
        // The list object itself is taken, not copied, so later edits to obj's list also show
        // here.
        if (obj.search_keyword_list != null) {
            this.search_keyword_list = obj.search_keyword_list;
        }
        return this;
    }

}
