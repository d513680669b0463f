/*
 * Carries the six string fields of a login call and maps them to and from org.json objects.
 * fromJson copies values out of a parsed object, toJson emits only the non-null fields, and update
 * overlays another instance onto this one. getInstance keeps one lazily created object that every
 * caller shares and mutates.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginRequest extends BaseEntity {
    public static UserLoginRequest instance = null;
    /**
     * Builds the shared object on the first call only, and later calls return that same object.
     * Because the field is public, setting it to null makes the next call build a new one.
     */
    public static UserLoginRequest getInstance() {
        if (instance == null) instance = new UserLoginRequest();
        return instance;
    }
    
    public UserLoginRequest() {
        super();
    }

    /**
     * The value fromJson returns is dropped here, so a null argument leaves every field null
     * instead of yielding null.
     */
    public UserLoginRequest(JSONObject json) {
        fromJson(json);
    }

    public UserLoginRequest(String json) {
        fromJson(json);
    }

    @Override
    public UserLoginRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        if (json.optString("code") != null)
            this.code = json.optString("code");//登录校验
        if (json.optString("dev") != null)
            this.dev = json.optString("dev");//设备id
        if (json.optString("keyid") != null)
            this.keyid = json.optString("keyid");
        if (json.optString("password") != null)
            this.password = json.optString("password");//密码
        if (json.optString("tele") != null)
            this.tele = json.optString("tele");//手机号
        if (json.optString("tele_token") != null)
            this.tele_token = json.optString("tele_token");//一键登录获取手机号令牌
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.code != null)
                json.put("code", this.code);
            if (this.dev != null)
                json.put("dev", this.dev);
            if (this.keyid != null)
                json.put("keyid", this.keyid);
            if (this.password != null)
                json.put("password", this.password);
            if (this.tele != null)
                json.put("tele", this.tele);
            if (this.tele_token != null)
                json.put("tele_token", this.tele_token);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Null fields of o are skipped and never clear a value: if tele holds a, and o has tele null
     * and password b, tele keeps a and password becomes b. Passing null for o throws a
     * NullPointerException.
     */
    public UserLoginRequest update(UserLoginRequest o) {
        if (o.code != null)
            this.code = o.code;
        if (o.dev != null)
            this.dev = o.dev;
        if (o.keyid != null)
            this.keyid = o.keyid;
        if (o.password != null)
            this.password = o.password;
        if (o.tele != null)
            this.tele = o.tele;
        if (o.tele_token != null)
            this.tele_token = o.tele_token;
        return this;
    }

    public String code;//登录校验
    public String dev;//设备id
    public String keyid;
    public String password;//密码
    public String tele;//手机号
    public String tele_token;//一键登录获取手机号令牌
}
