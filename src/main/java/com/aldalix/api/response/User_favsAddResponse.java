/*
 * Represents a reply with a nested User_favsAddData object and the strings result and status,
 * converted to and from org.json objects. Parsing goes through fromJson, which both the JSONObject
 * and String constructors call. toJson hands the nested object its own serialization.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.User_favsAddData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsAddResponse extends BaseEntity {
    public static User_favsAddResponse instance;
    public User_favsAddData data;//收藏信息
    public String result;//结果
    public String status;//状态

    public static User_favsAddResponse getInstance() {
        if (instance == null) {
            instance = new User_favsAddResponse();
        }
        return instance;
    }

    public User_favsAddResponse() {
    }

    /**
     * The result of fromJson is discarded, so passing null gives an object with data, result and
     * status all null.
     */
    public User_favsAddResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_favsAddResponse(String json) {
        this.fromJson(json);
    }

    public User_favsAddResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // Replaces any earlier data object on each parse, even when the reply carries no "data"
        // object.
        data = new User_favsAddData(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            result = json.optString("result");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }

        return this;
    }

    /**
     * Produces a new JSONObject on each call; a JSONException from put is printed, and whatever
     * was already added is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.data != null) {
                json.put("data", this.data.toJson());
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
     * obj must be non-null; returns this to allow chaining.
     */
    public User_favsAddResponse update(User_favsAddResponse obj) {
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
