/*
 * Holds a reply with the same shape of three strings (status, result and data) and converts it
 * between JSON and public fields. The JSONObject constructor runs fromJson directly, and the
 * String constructor goes through the fromJson overload inherited from BaseEntity. toJson
 * serialises the fields back, and update merges another reply in.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAvatarResponse extends BaseEntity {

    public String status;
    public String result;
    public String data;

    public static UserAvatarResponse instance;

    /**
     * The first call builds the shared object and later calls return it, unless other code
     * reassigns the public field.
     */
    public static UserAvatarResponse getInstance() {
        if (instance == null) {
            instance = new UserAvatarResponse();
        }
        return instance;
    }

    public UserAvatarResponse() {
    }


    public UserAvatarResponse(JSONObject json) {
        fromJson(json);
    }

    public UserAvatarResponse(String json) {
        fromJson(json);
    }

    @Override
    public UserAvatarResponse fromJson(JSONObject json) {
        if (json == null) return null;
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
     * A null field is left out. A JSONException is only printed, and whatever was already put is
     * returned.
     */
    @Override
    public JSONObject toJson() {


        JSONObject json = new JSONObject();

        try {
            if (data != null) {
                json.put("data", data);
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
     * Null fields in the argument leave this object unchanged, so merging a partial reply keeps
     * the earlier values.
     */
    public UserAvatarResponse update(UserAvatarResponse update) {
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
