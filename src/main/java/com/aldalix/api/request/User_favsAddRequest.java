/*
 * Carries one string, favs_uid, for a favs add call and converts it to and from org.json; update
 * copies it from another instance only when it is non-null.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsAddRequest extends BaseEntity {
    public static User_favsAddRequest instance = null;
    /**
     * All callers of getInstance share one object, so a favs_uid set by one caller stays until
     * another overwrites it.
     */
    public static User_favsAddRequest getInstance() {
        if (instance == null) instance = new User_favsAddRequest();
        return instance;
    }
    
    public User_favsAddRequest() {
        super();
    }

    public User_favsAddRequest(JSONObject json) {
        fromJson(json);
    }

    public User_favsAddRequest(String json) {
        fromJson(json);
    }

    @Override
    public User_favsAddRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        if (json.optString("favs_uid") != null)
            this.favs_uid = json.optString("favs_uid");//收藏用户id
        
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

    public User_favsAddRequest update(User_favsAddRequest o) {
        if (o.favs_uid != null)
            this.favs_uid = o.favs_uid;
        return this;
    }

    public String favs_uid;//收藏用户id
}
