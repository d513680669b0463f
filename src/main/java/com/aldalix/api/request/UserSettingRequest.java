/*
 * Request type with no fields: parsing reads nothing from its input, toJson always yields an empty
 * object, and update returns this unchanged.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONObject;

public class UserSettingRequest extends BaseEntity {
    public static UserSettingRequest instance = null;
    /**
     * Every caller gets the same lazily created object.
     */
    public static UserSettingRequest getInstance() {
        if (instance == null) instance = new UserSettingRequest();
        return instance;
    }
    
    public UserSettingRequest() {
        super();
    }

    public UserSettingRequest(JSONObject json) {
        fromJson(json);
    }

    public UserSettingRequest(String json) {
        fromJson(json);
    }

    @Override
    public UserSettingRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        return json;
    }

    public UserSettingRequest update(UserSettingRequest o) {
        return this;
    }

}
