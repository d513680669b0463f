/*
 * Converts a reply of status, result and a nested UserHomeData between JSON and fields. Parsing,
 * serialising and merging handle the same three keys, and toJson delegates the nested part to
 * UserHomeData.toJson.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.UserHomeData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHomeResponse extends BaseEntity {

    public String status;
    public String result;
    public UserHomeData data;

    public static UserHomeResponse instance;

    public static UserHomeResponse getInstance() {
        if (instance == null) {
            instance = new UserHomeResponse();
        }
        return instance;
    }

    public UserHomeResponse() {
    }


    public UserHomeResponse(JSONObject json) {
        fromJson(json);
    }

    public UserHomeResponse(String json) {
        fromJson(json);
    }

    /**
     * Null input returns null without touching the fields, so a constructor given null leaves all
     * three fields null. Otherwise data is rebuilt from optJSONObject("data"), which is null when
     * the key is missing.
     */
    @Override
    public UserHomeResponse fromJson(JSONObject json) {
        if (json == null) return null;
        data = new UserHomeData(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            result = json.optString("result");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }

        return this;
    }

    /**
     * After fromJson has run on a non-null object, data is set, so a "data" entry is written here.
     */
    @Override
    public JSONObject toJson() {


        JSONObject json = new JSONObject();

        try {
            if (data != null) {
                json.put("data", data.toJson());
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
     * Merges by reference. The argument must not be null.
     */
    public UserHomeResponse update(UserHomeResponse update) {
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
