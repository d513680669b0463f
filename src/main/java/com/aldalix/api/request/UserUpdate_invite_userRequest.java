/*
 * Carries one string field for an invite update and converts it to and from org.json, with a
 * shared, lazily created instance available through getInstance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdate_invite_userRequest extends BaseEntity {
    public static UserUpdate_invite_userRequest instance = null;
    public static UserUpdate_invite_userRequest getInstance() {
        if (instance == null) instance = new UserUpdate_invite_userRequest();
        return instance;
    }
    
    public UserUpdate_invite_userRequest() {
        super();
    }

    /**
     * Any key other than invite_code is ignored. A null argument leaves invite_code null because
     * the return value of fromJson is dropped.
     */
    public UserUpdate_invite_userRequest(JSONObject json) {
        fromJson(json);
    }

    public UserUpdate_invite_userRequest(String json) {
        fromJson(json);
    }

    @Override
    public UserUpdate_invite_userRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        if (json.optString("invite_code") != null)
            this.invite_code = json.optString("invite_code");//邀请码
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.invite_code != null)
                json.put("invite_code", this.invite_code);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Takes invite_code from o only when it is non-null; o itself must not be null.
     */
    public UserUpdate_invite_userRequest update(UserUpdate_invite_userRequest o) {
        if (o.invite_code != null)
            this.invite_code = o.invite_code;
        return this;
    }

    public String invite_code;//邀请码
}
