/*
 * Wraps a reply whose payload is a UserShare_friend_img_listData and whose status and result are
 * strings, converting it between JSON and fields. The two JSON constructors end in fromJson, and
 * toJson produces a new object on each call. update overlays another reply, and the public static
 * instance is a lazily made shared object.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.UserShare_friend_img_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserShare_friend_img_listResponse extends BaseEntity {

    public String status;
    public String result;
    public UserShare_friend_img_listData data;

    public static UserShare_friend_img_listResponse instance;

    public static UserShare_friend_img_listResponse getInstance() {
        if (instance == null) {
            instance = new UserShare_friend_img_listResponse();
        }
        return instance;
    }

    public UserShare_friend_img_listResponse() {
    }


    public UserShare_friend_img_listResponse(JSONObject json) {
        fromJson(json);
    }

    public UserShare_friend_img_listResponse(String json) {
        fromJson(json);
    }

    /**
     * Null input returns null and leaves the fields as they were. Otherwise data is rebuilt first
     * from the nested object, or from null if that key is missing. Then result and status are read
     * as strings, becoming empty text when their keys are absent.
     */
    @Override
    public UserShare_friend_img_listResponse fromJson(JSONObject json) {
        if (json == null) return null;
        data = new UserShare_friend_img_listData(json.optJSONObject("data"));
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
     * Only non-null fields move. Returns this so calls can be chained.
     */
    public UserShare_friend_img_listResponse update(UserShare_friend_img_listResponse update) {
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
