/*
 * Wraps a reply whose data, result and status fields are kept as strings, reading them from and
 * writing them to org.json objects. fromJson, toJson and update all work on the same three fields,
 * and getInstance hands out one lazily built object that its callers share.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressGetResponse extends BaseEntity {
    /**
     * Null until getInstance first runs; assigning it directly replaces the object that all later
     * getInstance callers see.
     */
    public static User_addressGetResponse instance;
    public String data;//地址信息
    public String result;//结果
    public String status;//状态

    public static User_addressGetResponse getInstance() {
        if (instance == null) {
            instance = new User_addressGetResponse();
        }
        return instance;
    }

    public User_addressGetResponse() {
    }

    public User_addressGetResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_addressGetResponse(String json) {
        this.fromJson(json);
    }

    public User_addressGetResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // If "data" holds a JSON object or a number, optString returns its text form, so data may
        // hold serialized JSON rather than a plain value.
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
     * Returns this so calls can be chained; obj itself is left unchanged.
     */
    public User_addressGetResponse update(User_addressGetResponse obj) {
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
