/*
 * Wraps a single UserTable under the user key and delegates its JSON conversion to that class.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateRequest extends BaseEntity {
    public static UserUpdateRequest instance = null;
    public static UserUpdateRequest getInstance() {
        if (instance == null) instance = new UserUpdateRequest();
        return instance;
    }
    
    public UserUpdateRequest() {
        super();
    }

    public UserUpdateRequest(JSONObject json) {
        fromJson(json);
    }

    public UserUpdateRequest(String json) {
        fromJson(json);
    }

    @Override
    public UserUpdateRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        this.user = new UserTable(json.optJSONObject("user"));//用户信息
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.user != null)
                json.put("user", this.user.toJson());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Only the reference is taken, so afterwards this and o share the same UserTable object. A
     * null user in o keeps the current one.
     */
    public UserUpdateRequest update(UserUpdateRequest o) {
        if (o.user != null)
            this.user = o.user;
        return this;
    }

    public UserTable user;//用户信息
}
