/*
 * Holds status, result and a UserSettingData payload and moves them between JSON and fields.
 * fromJson reads them from a JSONObject, toJson writes back whatever is non-null, and update
 * copies another reply's non-null fields across. getInstance offers one shared, lazily built
 * object.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.UserSettingData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingResponse extends BaseEntity {

    public String status;
    public String result;
    public UserSettingData data;

    public static UserSettingResponse instance;

    public static UserSettingResponse getInstance() {
        if (instance == null) {
            instance = new UserSettingResponse();
        }
        return instance;
    }

    public UserSettingResponse() {
    }


    public UserSettingResponse(JSONObject json) {
        fromJson(json);
    }

    public UserSettingResponse(String json) {
        fromJson(json);
    }

    /**
     * Returns null for null input. Otherwise data is always a new UserSettingData, even if "data"
     * is absent, and the string fields take optString's empty default when their keys are missing.
     */
    @Override
    public UserSettingResponse fromJson(JSONObject json) {
        if (json == null) return null;
        data = new UserSettingData(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            result = json.optString("result");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }

        return this;
    }

    /**
     * The nested payload is written through its own toJson. A JSONException is printed and the
     * partial object is returned.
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
     * Afterwards the argument's data object is shared with this one, not copied.
     */
    public UserSettingResponse update(UserSettingResponse update) {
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
