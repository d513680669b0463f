/*
 * Moves the two identifier strings of a bind callback between fields and org.json objects;
 * getInstance shares one lazily built instance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_bindCallbackRequest extends BaseEntity {
    public static User_bindCallbackRequest instance = null;
    public static User_bindCallbackRequest getInstance() {
        if (instance == null) instance = new User_bindCallbackRequest();
        return instance;
    }
    
    public User_bindCallbackRequest() {
        super();
    }

    public User_bindCallbackRequest(JSONObject json) {
        fromJson(json);
    }

    public User_bindCallbackRequest(String json) {
        fromJson(json);
    }

    @Override
    public User_bindCallbackRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        if (json.optString("dev") != null)
            this.dev = json.optString("dev");//设备id
        if (json.optString("keyid") != null)
            this.keyid = json.optString("keyid");
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.dev != null)
                json.put("dev", this.dev);
            if (this.keyid != null)
                json.put("keyid", this.keyid);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Merges o field by field: with dev set to x on this and o holding only keyid y, the result
     * has dev x and keyid y.
     */
    public User_bindCallbackRequest update(User_bindCallbackRequest o) {
        if (o.dev != null)
            this.dev = o.dev;
        if (o.keyid != null)
            this.keyid = o.keyid;
        return this;
    }

    public String dev;//设备id
    public String keyid;
}
