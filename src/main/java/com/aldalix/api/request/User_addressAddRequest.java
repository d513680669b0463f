/*
 * Wraps a User_addressTable under the data key for an add call and hands nested conversion to that
 * class in both directions.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.User_addressTable;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressAddRequest extends BaseEntity {
    public static User_addressAddRequest instance = null;
    public static User_addressAddRequest getInstance() {
        if (instance == null) instance = new User_addressAddRequest();
        return instance;
    }
    
    public User_addressAddRequest() {
        super();
    }

    public User_addressAddRequest(JSONObject json) {
        fromJson(json);
    }

    public User_addressAddRequest(String json) {
        fromJson(json);
    }

    @Override
    public User_addressAddRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        this.data = new User_addressTable(json.optJSONObject("data"));
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.data != null)
                json.put("data", this.data.toJson());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Keeps the current data when o.data is null; otherwise this and o end up sharing one table
     * object.
     */
    public User_addressAddRequest update(User_addressAddRequest o) {
        if (o.data != null)
            this.data = o.data;
        return this;
    }

    public User_addressTable data;
}
