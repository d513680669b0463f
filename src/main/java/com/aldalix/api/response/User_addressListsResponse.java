/*
 * Reads and writes a reply that pairs a nested User_addressListsData object with the strings
 * result and status. fromJson builds the nested object from the "data" member, and toJson asks
 * that object for its own JSON. update swaps references, so the nested object can end up shared
 * between two replies.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.User_addressListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressListsResponse extends BaseEntity {
    public static User_addressListsResponse instance;
    public User_addressListsData data;//分页信息
    public String result;//结果
    public String status;//状态

    public static User_addressListsResponse getInstance() {
        if (instance == null) {
            instance = new User_addressListsResponse();
        }
        return instance;
    }

    public User_addressListsResponse() {
    }

    public User_addressListsResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_addressListsResponse(String json) {
        this.fromJson(json);
    }

    public User_addressListsResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // A new User_addressListsData is made on every parse, even from a null optJSONObject
        // result when "data" is missing or is not an object. So data is never null after fromJson
        // returns this.
        data = new User_addressListsData(json.optJSONObject("data"));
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
            // This check only matters for objects that were never parsed, such as a fresh
            // getInstance result.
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

    public User_addressListsResponse update(User_addressListsResponse obj) {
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
