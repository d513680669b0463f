/*
 * Maps a reply made of status, result and a UserTable payload to and from JSON. fromJson fills the
 * fields, and toJson reverses it with the table nested under "data". update overlays another reply
 * so that values it lacks are kept.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateResponse extends BaseEntity {

    public String status;
    public String result;
    public UserTable data;

    public static UserUpdateResponse instance;

    /**
     * Returns the single shared object, built on the first call.
     */
    public static UserUpdateResponse getInstance() {
        if (instance == null) {
            instance = new UserUpdateResponse();
        }
        return instance;
    }

    public UserUpdateResponse() {
    }


    public UserUpdateResponse(JSONObject json) {
        fromJson(json);
    }

    public UserUpdateResponse(String json) {
        fromJson(json);
    }

    /**
     * Returns this, or null for null input. result and status become empty text when their keys
     * are missing, because optString defaults to an empty string.
     */
    @Override
    public UserUpdateResponse fromJson(JSONObject json) {
        if (json == null) return null;
        data = new UserTable(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            result = json.optString("result");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {


        JSONObject json = new JSONObject();

        try {
            if (data != null) {
                json.put("data", data.toJson());
            }
            if (result != null) {
                json.put("result", result);
            }
            if (status != null) {
                json.put("status", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The UserTable reference is shared after a merge, so later changes to it show in both
     * replies.
     */
    public UserUpdateResponse update(UserUpdateResponse update) {
        if (update.data != null) {
            this.data = update.data;
        }
        if (update.result != null) {
            this.result = update.result;
        }
        if (update.status != null) {
            this.status = update.status;
        }

        return this;
    }
}
