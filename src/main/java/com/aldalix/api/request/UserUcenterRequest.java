/*
 * Field-less request whose JSON form is always an empty object; merging changes nothing and
 * parsing only checks its argument for null.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONObject;

public class UserUcenterRequest extends BaseEntity {
    public static UserUcenterRequest instance = null;
    /**
     * Lazily creates one shared object.
     */
    public static UserUcenterRequest getInstance() {
        if (instance == null) instance = new UserUcenterRequest();
        return instance;
    }
    
    public UserUcenterRequest() {
        super();
    }

    public UserUcenterRequest(JSONObject json) {
        fromJson(json);
    }

    public UserUcenterRequest(String json) {
        fromJson(json);
    }

    @Override
    public UserUcenterRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        return json;
    }

    /**
     * o is never read, so even a null argument is accepted and this comes back unchanged.
     */
    public UserUcenterRequest update(UserUcenterRequest o) {
        return this;
    }

}
