/*
 * Represents a reply of three plain strings (status, result and data) and converts it to and from
 * org.json objects. Reading, writing and merging each treat the three keys independently, so any
 * one can be present or absent without affecting the others.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResetPasswordResponse extends BaseEntity {

    public String status;
    public String result;
    public String data;

    public static UserResetPasswordResponse instance;

    /**
     * The shared instance is null until the first call and is reused after that.
     */
    public static UserResetPasswordResponse getInstance() {
        if (instance == null) {
            instance = new UserResetPasswordResponse();
        }
        return instance;
    }

    public UserResetPasswordResponse() {
    }


    public UserResetPasswordResponse(JSONObject json) {
        fromJson(json);
    }

    public UserResetPasswordResponse(String json) {
        fromJson(json);
    }

    @Override
    public UserResetPasswordResponse fromJson(JSONObject json) {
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
     * Fields left null in the argument keep this object's values.
     */
    public UserResetPasswordResponse update(UserResetPasswordResponse update) {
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
