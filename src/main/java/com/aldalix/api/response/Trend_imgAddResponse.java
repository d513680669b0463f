/*
 * Maps a reply made of three strings (status, result and data) to and from JSON. fromJson fills
 * the fields, toJson writes the non-null ones back, and update merges another instance into this
 * one. The constructors that take JSON just run fromJson.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Trend_imgAddResponse extends BaseEntity {

    public String status;
    public String result;
    public String data;

    public static Trend_imgAddResponse instance;

    /**
     * Creates one shared object on the first call and returns that same object on every later
     * call.
     */
    public static Trend_imgAddResponse getInstance() {
        if (instance == null) {
            instance = new Trend_imgAddResponse();
        }
        return instance;
    }

    public Trend_imgAddResponse() {
    }


    public Trend_imgAddResponse(JSONObject json) {
        fromJson(json);
    }

    public Trend_imgAddResponse(String json) {
        fromJson(json);
    }

    /**
     * Returns null for null input, otherwise this. org.json's optString gives an empty string for
     * an absent key, so a missing key sets the field to empty text.
     */
    @Override
    public Trend_imgAddResponse fromJson(JSONObject json) {
        if (json == null) return null;
        if (json.optString("data") != null) {
            data = json.optString("data");
        }
        if (json.optString("result") != null) {
            result = json.optString("result");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {


        JSONObject json = new JSONObject();

        try {
            if (data != null) {
                json.put("data", data);
            }
            if (result != null) {
                json.put("result", result);
            }
            if (status != null) {
                json.put("status", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Copies only the argument's non-null fields, so its nulls keep the current values. Returns
     * this so calls can be chained.
     */
    public Trend_imgAddResponse update(Trend_imgAddResponse update) {
        if (update.data != null) {
            this.data = update.data;
        }
        if (update.result != null) {
            this.result = update.result;
        }
        if (update.status != null) {
            this.status = update.status;
        }

        return this;
    }
}
