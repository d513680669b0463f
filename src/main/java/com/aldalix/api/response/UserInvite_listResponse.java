/*
 * Holds status and result strings plus a UserInvite_listData payload, read from and written to
 * JSON. fromJson and toJson handle the keys data, result and status. update lets a later reply
 * overwrite only the fields it actually carries.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.UserInvite_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInvite_listResponse extends BaseEntity {

    public String status;
    public String result;
    public UserInvite_listData data;

    public static UserInvite_listResponse instance;

    public static UserInvite_listResponse getInstance() {
        if (instance == null) {
            instance = new UserInvite_listResponse();
        }
        return instance;
    }

    public UserInvite_listResponse() {
    }


    public UserInvite_listResponse(JSONObject json) {
        fromJson(json);
    }

    public UserInvite_listResponse(String json) {
        fromJson(json);
    }

    /**
     * Returns this for chaining, or null for null input. For the string keys, optString returns an
     * empty string when the key is absent, so an absent key sets the field to empty text.
     */
    @Override
    public UserInvite_listResponse fromJson(JSONObject json) {
        if (json == null) return null;
        data = new UserInvite_listData(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            result = json.optString("result");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }

        return this;
    }

    /**
     * Only non-null fields are written, and data is nested through UserInvite_listData.toJson.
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
     * A NullPointerException follows if update is null. Null fields inside it are skipped.
     */
    public UserInvite_listResponse update(UserInvite_listResponse update) {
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
