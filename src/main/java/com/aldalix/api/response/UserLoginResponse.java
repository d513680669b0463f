/*
 * Parses and serialises a reply carrying status, result and a UserTable payload. The JSON
 * constructors delegate to fromJson, and toJson reverses it with the table nested under "data".
 * update overlays a second reply, so fields set once survive later partial replies.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginResponse extends BaseEntity {

    public String status;
    public String result;
    public UserTable data;

    public static UserLoginResponse instance;

    /**
     * Returns the one shared object, creating it on the first call.
     */
    public static UserLoginResponse getInstance() {
        if (instance == null) {
            instance = new UserLoginResponse();
        }
        return instance;
    }

    public UserLoginResponse() {
    }


    public UserLoginResponse(JSONObject json) {
        fromJson(json);
    }

    public UserLoginResponse(String json) {
        fromJson(json);
    }

    @Override
    public UserLoginResponse fromJson(JSONObject json) {
        if (json == null) return null;
        // Runs before the string fields. The UserTable constructor receives null when "data" is
        // missing or not a JSON object.
        data = new UserTable(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            result = json.optString("result");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }

        return this;
    }

    /**
     * Builds a fresh JSONObject on each call, skipping null fields.
     */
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
     * Takes over only non-null fields and returns this.
     */
    public UserLoginResponse update(UserLoginResponse update) {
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
