/*
 * Holds the four string fields of a password reset call and converts them between fields and
 * org.json objects, with update merging a second instance into this one.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResetPasswordRequest extends BaseEntity {
    public static UserResetPasswordRequest instance = null;
    /**
     * Returns one shared, lazily created object, so values left on it by one caller are still
     * present for the next.
     */
    public static UserResetPasswordRequest getInstance() {
        if (instance == null) instance = new UserResetPasswordRequest();
        return instance;
    }
    
    public UserResetPasswordRequest() {
        super();
    }

    public UserResetPasswordRequest(JSONObject json) {
        fromJson(json);
    }

    public UserResetPasswordRequest(String json) {
        fromJson(json);
    }

    @Override
    public UserResetPasswordRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        if (json.optString("newpassword") != null)
            this.newpassword = json.optString("newpassword");//新密码
        if (json.optString("oldpassword") != null)
            this.oldpassword = json.optString("oldpassword");//旧密码
        if (json.optString("tele") != null)
            this.tele = json.optString("tele");//手机号
        if (json.optString("type") != null)
            this.type = json.optString("type");
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.newpassword != null)
                json.put("newpassword", this.newpassword);
            if (this.oldpassword != null)
                json.put("oldpassword", this.oldpassword);
            if (this.tele != null)
                json.put("tele", this.tele);
            if (this.type != null)
                json.put("type", this.type);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public UserResetPasswordRequest update(UserResetPasswordRequest o) {
        if (o.newpassword != null)
            this.newpassword = o.newpassword;
        if (o.oldpassword != null)
            this.oldpassword = o.oldpassword;
        if (o.tele != null)
            this.tele = o.tele;
        if (o.type != null)
            this.type = o.type;
        return this;
    }

    public String newpassword;//新密码
    public String oldpassword;//旧密码
    public String tele;//手机号
    public String type;
}
