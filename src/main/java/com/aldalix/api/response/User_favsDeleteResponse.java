/*
 * Turns a reply of three strings, data, result and status, into fields and back. fromJson reads
 * each key with optString, and toJson writes back those that are non-null. update overlays another
 * reply onto this one, including onto the lazily created shared instance.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsDeleteResponse extends BaseEntity {
    /**
     * Set only by getInstance here, and every caller of getInstance receives this same object.
     */
    public static User_favsDeleteResponse instance;
    public String data;//收藏信息
    public String result;//结果
    public String status;//状态

    public static User_favsDeleteResponse getInstance() {
        if (instance == null) {
            instance = new User_favsDeleteResponse();
        }
        return instance;
    }

    public User_favsDeleteResponse() {
    }

    public User_favsDeleteResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_favsDeleteResponse(String json) {
        this.fromJson(json);
    }

    public User_favsDeleteResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // For the reply {"status":"1"}, this stores data = "", result = "" and status = "1", since
        // optString defaults to an empty string.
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

    /**
     * Round-tripping a parsed reply writes all three keys, because parsing leaves none of them
     * null.
     */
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

    public User_favsDeleteResponse update(User_favsDeleteResponse obj) {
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
