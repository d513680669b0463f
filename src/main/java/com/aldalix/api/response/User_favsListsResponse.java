/*
 * Holds a reply that nests a User_favsListsData object beside the strings result and status, and
 * converts it to and from org.json. fromJson builds the nested object, and toJson serializes it
 * through its own toJson. update swaps in another reply's non-null fields, sharing nested objects
 * by reference.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.User_favsListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsListsResponse extends BaseEntity {
    public static User_favsListsResponse instance;
    public User_favsListsData data;//分页信息
    public String result;//结果
    public String status;//状态

    /**
     * Creates the instance once, on the first call, and returns it from then on; nothing here
     * resets it to null.
     */
    public static User_favsListsResponse getInstance() {
        if (instance == null) {
            instance = new User_favsListsResponse();
        }
        return instance;
    }

    public User_favsListsResponse() {
    }

    public User_favsListsResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_favsListsResponse(String json) {
        this.fromJson(json);
    }

    public User_favsListsResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // Runs even when "data" is missing, passing null to the User_favsListsData constructor. So
        // data is replaced by a new object on every successful parse.
        data = new User_favsListsData(json.optJSONObject("data"));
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

    public User_favsListsResponse update(User_favsListsResponse obj) {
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
