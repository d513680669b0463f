/*
 * Turns a status/result reply whose payload is a UserInvite_detailData into fields and back. The
 * constructors feed JSON to fromJson, toJson rebuilds an object from whichever fields are set, and
 * update overlays another reply. A reply can therefore be parsed, patched and serialised again.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.UserInvite_detailData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInvite_detailResponse extends BaseEntity {

    public String status;
    public String result;
    public UserInvite_detailData data;

    public static UserInvite_detailResponse instance;

    /**
     * Makes the shared instance on first use, and every later call returns the same object.
     */
    public static UserInvite_detailResponse getInstance() {
        if (instance == null) {
            instance = new UserInvite_detailResponse();
        }
        return instance;
    }

    public UserInvite_detailResponse() {
    }


    public UserInvite_detailResponse(JSONObject json) {
        fromJson(json);
    }

    public UserInvite_detailResponse(String json) {
        fromJson(json);
    }

    @Override
    public UserInvite_detailResponse fromJson(JSONObject json) {
        if (json == null) return null;
        // A missing or non-object "data" value still yields a new UserInvite_detailData, built
        // from null.
        data = new UserInvite_detailData(json.optJSONObject("data"));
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
            // A failed put is only printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Non-null fields of the argument win. The data object is shared, not copied.
     */
    public UserInvite_detailResponse update(UserInvite_detailResponse update) {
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
