/*
 * Maps a reply holding a UserTable in data, plus the strings result and status, to and from
 * org.json. fromJson parses the nested table, and toJson delegates to the table's own toJson.
 * update copies non-null fields across, for example onto the object from getInstance.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class User_bindCallbackResponse extends BaseEntity {
    public static User_bindCallbackResponse instance;
    public UserTable data;//返回结果
    public String result;//结果
    public String status;//状态

    /**
     * Builds the shared object the first time it is asked for and returns that object on every
     * call after.
     */
    public static User_bindCallbackResponse getInstance() {
        if (instance == null) {
            instance = new User_bindCallbackResponse();
        }
        return instance;
    }

    public User_bindCallbackResponse() {
    }

    public User_bindCallbackResponse(JSONObject json) {
        this.fromJson(json);
    }

    public User_bindCallbackResponse(String json) {
        this.fromJson(json);
    }

    public User_bindCallbackResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // optJSONObject gives null when "data" is absent or is not an object, but the UserTable is
        // still constructed. So toJson afterwards always includes a "data" member.
        data = new UserTable(json.optJSONObject("data"));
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
     * Only the reference to obj.data is taken, so later changes to that UserTable show through
     * both replies.
     */
    public User_bindCallbackResponse update(User_bindCallbackResponse obj) {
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
