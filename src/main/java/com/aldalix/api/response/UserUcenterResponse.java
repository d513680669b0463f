/*
 * Converts a reply of status, result and a UserUcenterData payload between org.json objects and
 * public fields. Input runs through fromJson, output through toJson, and update merges in another
 * instance field by field. The constructor taking a String uses the fromJson overload inherited
 * from BaseEntity.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.UserUcenterData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUcenterResponse extends BaseEntity {

    public String status;
    public String result;
    public UserUcenterData data;

    public static UserUcenterResponse instance;

    /**
     * The first call creates the shared object, and later calls reuse it.
     */
    public static UserUcenterResponse getInstance() {
        if (instance == null) {
            instance = new UserUcenterResponse();
        }
        return instance;
    }

    public UserUcenterResponse() {
    }


    public UserUcenterResponse(JSONObject json) {
        fromJson(json);
    }

    public UserUcenterResponse(String json) {
        fromJson(json);
    }

    @Override
    public UserUcenterResponse fromJson(JSONObject json) {
        if (json == null) return null;
        // A new UserUcenterData replaces the old one on every non-null call, so parsing twice
        // drops the earlier payload.
        data = new UserUcenterData(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            result = json.optString("result");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }

        return this;
    }

    /**
     * Null fields are left out. A JSONException is printed and does not propagate.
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
     * Merges non-null fields only. A null argument throws NullPointerException.
     */
    public UserUcenterResponse update(UserUcenterResponse update) {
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
