/*
 * Maps a reply whose data, result and status are all plain strings to and from org.json objects. A
 * reply is parsed with fromJson, can be merged into the shared getInstance object with update, and
 * is turned back into JSON by toJson.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressAddResponse extends BaseEntity {
    public static User_addressAddResponse instance;
    public String data;//收货地址编号
    public String result;//结果
    public String status;//状态

    /**
     * Creates the shared object on the first call only; every later call returns that same object.
     */
    public static User_addressAddResponse getInstance() {
        if (instance == null) {
            instance = new User_addressAddResponse();
        }
        return instance;
    }

    public User_addressAddResponse() {
    }

    public User_addressAddResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_addressAddResponse(String json) {
        this.fromJson(json);
    }

    public User_addressAddResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // A missing "data" key still gives "", so after parsing {"result":"ok"} data and status
        // hold "", and toJson would write all three keys.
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
     * Fields that are null in obj keep their current values here; a null obj throws
     * NullPointerException.
     */
    public User_addressAddResponse update(User_addressAddResponse obj) {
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
