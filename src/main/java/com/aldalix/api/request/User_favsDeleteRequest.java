/*
 * Holds one string, favs_uid, for a favs delete call and maps it between a field and org.json,
 * with a shared instance available through getInstance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsDeleteRequest extends BaseEntity {
    public static User_favsDeleteRequest instance = null;
    public static User_favsDeleteRequest getInstance() {
        if (instance == null) instance = new User_favsDeleteRequest();
        return instance;
    }
    
    public User_favsDeleteRequest() {
        super();
    }

    /**
     * A null argument leaves favs_uid null, since the null returned by fromJson is discarded.
     */
    public User_favsDeleteRequest(JSONObject json) {
        fromJson(json);
    }

    public User_favsDeleteRequest(String json) {
        fromJson(json);
    }

    @Override
    public User_favsDeleteRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        if (json.optString("favs_uid") != null)
            this.favs_uid = json.optString("favs_uid");
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.favs_uid != null)
                json.put("favs_uid", this.favs_uid);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Reads o.favs_uid without a null check on o, so o must be non-null. A null favs_uid in o
     * keeps the current value.
     */
    public User_favsDeleteRequest update(User_favsDeleteRequest o) {
        if (o.favs_uid != null)
            this.favs_uid = o.favs_uid;
        return this;
    }

    public String favs_uid;
}
