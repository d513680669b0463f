/*
 * Pairs an address id with a User_addressTable of new values for an update call; fromJson, toJson
 * and update each handle data and id independently.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.User_addressTable;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressUpdateRequest extends BaseEntity {
    public static User_addressUpdateRequest instance = null;
    public static User_addressUpdateRequest getInstance() {
        if (instance == null) instance = new User_addressUpdateRequest();
        return instance;
    }
    
    public User_addressUpdateRequest() {
        super();
    }

    public User_addressUpdateRequest(JSONObject json) {
        fromJson(json);
    }

    public User_addressUpdateRequest(String json) {
        fromJson(json);
    }

    @Override
    public User_addressUpdateRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        this.data = new User_addressTable(json.optJSONObject("data"));
        if (json.optString("id") != null)
            this.id = json.optString("id");
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.data != null)
                json.put("data", this.data.toJson());
            if (this.id != null)
                json.put("id", this.id);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public User_addressUpdateRequest update(User_addressUpdateRequest o) {
        if (o.data != null)
            this.data = o.data;
        if (o.id != null)
            this.id = o.id;
        return this;
    }

    public User_addressTable data;
    public String id;
}
