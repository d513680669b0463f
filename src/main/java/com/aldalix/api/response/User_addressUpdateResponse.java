/*
 * Parses a reply into three string fields, data, result and status, and serializes it back. update
 * folds another parsed reply into this one field by field. Code that uses getInstance shares one
 * lazily created object through the static field.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressUpdateResponse extends BaseEntity {
    public static User_addressUpdateResponse instance;
    public String data;//收货地址编号
    public String result;//结果
    public String status;//状态

    public static User_addressUpdateResponse getInstance() {
        if (instance == null) {
            instance = new User_addressUpdateResponse();
        }
        return instance;
    }

    /**
     * Leaves every field null, which is the state toJson maps to an empty JSONObject.
     */
    public User_addressUpdateResponse() {
    }

    public User_addressUpdateResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_addressUpdateResponse(String json) {
        this.fromJson(json);
    }

    public User_addressUpdateResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // optString falls back to "" for absent keys, so every parse assigns all three fields and
        // clears any value left from before.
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

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.data != null) {
                json.put("data", this.data);
            }
            if (this.result != null) {
                json.put("result", this.result);
            }
            if (this.status != null) {
                json.put("status", this.status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A field is copied only when obj holds a non-null value. An object filled by fromJson from a
     * non-null JSONObject has no null fields, so after such a merge all three fields come from
     * obj.
     */
    public User_addressUpdateResponse update(User_addressUpdateResponse obj) {
        if (null != obj.data) {
            this.data = obj.data;
        }
        if (null != obj.result) {
            this.result = obj.result;
        }
        if (null != obj.status) {
            this.status = obj.status;
        }

        return this;
    }
}
