/*
 * Holds one parsed server reply: a nested UserUpdate_invite_userData object plus the strings
 * result and status. fromJson fills the fields from a JSONObject, and toJson writes the non-null
 * ones back. update copies the non-null fields of another reply, so a fresh parse can be merged
 * into the shared object from getInstance.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.UserUpdate_invite_userData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdate_invite_userResponse extends BaseEntity {
    public static UserUpdate_invite_userResponse instance;
    public UserUpdate_invite_userData data;
    public String result;//结果
    public String status;//状态

    public static UserUpdate_invite_userResponse getInstance() {
        if (instance == null) {
            instance = new UserUpdate_invite_userResponse();
        }
        return instance;
    }

    public UserUpdate_invite_userResponse() {
    }

    public UserUpdate_invite_userResponse(JSONObject json) {
        this.fromJson(json);
    }

    public UserUpdate_invite_userResponse(String json) {
        this.fromJson(json);
    }

    public UserUpdate_invite_userResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // Always assigns a new object, even when "data" is absent and optJSONObject gives null. So
        // after any parse, toJson emits a "data" key.
        data = new UserUpdate_invite_userData(json.optJSONObject("data"));
        // optString returns an empty string for a missing key, so an absent "result" is stored as
        // "" rather than null.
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
     * obj must not be null. data is shared by reference, not copied.
     */
    public UserUpdate_invite_userResponse update(UserUpdate_invite_userResponse obj) {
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
