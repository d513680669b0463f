/*
 * Parses and rebuilds a reply made of a nested User_friendAddData object and the strings result
 * and status. A reply is read by a constructor or by fromJson, and update can merge it onto the
 * shared getInstance object. toJson writes it back.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.User_friendAddData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_friendAddResponse extends BaseEntity {
    public static User_friendAddResponse instance;
    public User_friendAddData data;
    public String result;//结果
    public String status;//状态

    public static User_friendAddResponse getInstance() {
        if (instance == null) {
            instance = new User_friendAddResponse();
        }
        return instance;
    }

    public User_friendAddResponse() {
    }

    /**
     * fromJson returns null for a null argument, but a constructor cannot pass that on, so the new
     * object simply keeps all fields null.
     */
    public User_friendAddResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_friendAddResponse(String json) {
        this.fromJson(json);
    }

    public User_friendAddResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        data = new User_friendAddData(json.optJSONObject("data"));
        // result and status become "" when their keys are absent, because the default of optString
        // is an empty string.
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
     * Throws NullPointerException if obj is null; otherwise, fields that are null in obj leave
     * this object's values alone.
     */
    public User_friendAddResponse update(User_friendAddResponse obj) {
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
