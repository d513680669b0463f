/*
 * Holds one string id for an address lookup and converts it between a field and an org.json
 * object, with update copying a non-null id from another instance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressGetRequest extends BaseEntity {
    public static User_addressGetRequest instance = null;
    public static User_addressGetRequest getInstance() {
        if (instance == null) instance = new User_addressGetRequest();
        return instance;
    }
    
    public User_addressGetRequest() {
        super();
    }

    /**
     * Fills id from the object. For a null argument the returned null is discarded and id stays
     * null.
     */
    public User_addressGetRequest(JSONObject json) {
        fromJson(json);
    }

    public User_addressGetRequest(String json) {
        fromJson(json);
    }

    @Override
    public User_addressGetRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        if (json.optString("id") != null)
            this.id = json.optString("id");
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.id != null)
                json.put("id", this.id);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * o must be non-null; a null o.id leaves the current id in place.
     */
    public User_addressGetRequest update(User_addressGetRequest o) {
        if (o.id != null)
            this.id = o.id;
        return this;
    }

    public String id;
}
