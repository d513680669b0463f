/*
 * Carries a reply whose data, result and status are all strings, read from and written to org.json
 * objects. fromJson parses, toJson serializes the non-null fields, and update merges another
 * reply. getInstance keeps one shared object in the static field.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_friendDeleteResponse extends BaseEntity {
    public static User_friendDeleteResponse instance;
    public String data;
    public String result;//结果
    public String status;//状态

    public static User_friendDeleteResponse getInstance() {
        if (instance == null) {
            instance = new User_friendDeleteResponse();
        }
        return instance;
    }

    public User_friendDeleteResponse() {
    }

    public User_friendDeleteResponse(JSONObject json) {
        this.fromJson(json);
    }

    /**
     * Calls the String form of fromJson, which this class inherits from BaseEntity rather than
     * declaring.
     */
    public User_friendDeleteResponse(String json) {
        this.fromJson(json);
    }

    public User_friendDeleteResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // A non-string "data" value, such as the number 5, is stored as its text "5", since
        // optString converts non-string values.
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
            // On a JSONException, the stack trace is printed and the keys already put stay in the
            // returned object.
            e.printStackTrace();
        }
        return json;
    }

    public User_friendDeleteResponse update(User_friendDeleteResponse obj) {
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
