/*
 * Converts a reply of three strings, data, result and status, between this object and a
 * JSONObject. The usual path is fromJson on the received JSON, then optionally update to copy the
 * new non-null values onto the object held in the static instance.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressDeleteResponse extends BaseEntity {
    public static User_addressDeleteResponse instance;
    public String data;//收货地址编号
    public String result;//结果
    public String status;//状态

    public static User_addressDeleteResponse getInstance() {
        if (instance == null) {
            instance = new User_addressDeleteResponse();
        }
        return instance;
    }

    public User_addressDeleteResponse() {
    }

    /**
     * Parses at construction time, but the value returned by fromJson is ignored, so a null
     * argument yields an object whose fields are all null.
     */
    public User_addressDeleteResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_addressDeleteResponse(String json) {
        this.fromJson(json);
    }

    public User_addressDeleteResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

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
     * Builds a new JSONObject on each call and skips null fields; a JSONException is printed and
     * the partly filled object is still returned.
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

    /**
     * Merges only non-null fields, so an empty string produced by fromJson does overwrite an
     * existing value.
     */
    public User_addressDeleteResponse update(User_addressDeleteResponse obj) {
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
