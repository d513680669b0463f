/*
 * Holds a single trend_id string read from and written to a JSON object, with a merging update and
 * a lazily created shared instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendAddData extends BaseEntity {

    //////////////////成员变量////////////////
    public String trend_id;

    public TrendAddData() {
    }

    public TrendAddData(String data) {
        fromJson(data);
    }

    public TrendAddData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    //////////////////单例////////////////
    public static TrendAddData instance;

    public static TrendAddData getInstance() {
        if (instance == null) {
            instance = new TrendAddData();
        }
        return instance;
    }

    //////////////////json方法////////////////
    @Override
    public TrendAddData fromJson(JSONObject jsonObject) {
        // Returns null for a null input, so chained calls must check the result.
        if (jsonObject == null) {
            return null;
        }

        // optString returns an empty string for a missing key, so trend_id is always assigned.
        if (jsonObject.optString("trend_id") != null) {
            this.trend_id = jsonObject.optString("trend_id");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            if (this.trend_id != null) {
                jsonObject.put("trend_id", this.trend_id);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public TrendAddData update(TrendAddData obj) {
        // Only a non-null trend_id replaces the current one; an empty string still does.
        if (obj.trend_id != null) {
            this.trend_id = obj.trend_id;
        }
        return this;
    }

}
