/*
 * Maps a reply whose data part is a UserTable, alongside status and result strings, between JSON
 * and fields. fromJson builds the table from the nested "data" object, toJson nests the table's
 * own toJson output, and update merges another reply in.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGetResponse extends BaseEntity {

    public String status;
    public String result;
    public UserTable data;

    public static UserGetResponse instance;

    /**
     * Returns one lazily created shared instance.
     */
    public static UserGetResponse getInstance() {
        if (instance == null) {
            instance = new UserGetResponse();
        }
        return instance;
    }

    public UserGetResponse() {
    }


    public UserGetResponse(JSONObject json) {
        fromJson(json);
    }

    public UserGetResponse(String json) {
        fromJson(json);
    }

    /**
     * data is always replaced by a new UserTable, even when "data" is absent or not an object and
     * optJSONObject passes null. After a call with non-null input, data is therefore never null.
     */
    @Override
    public UserGetResponse fromJson(JSONObject json) {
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
     * data is copied by reference, so both replies then share one UserTable.
     */
    public UserGetResponse update(UserGetResponse update) {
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
