/*
 * Request type that carries no data: fromJson ignores the object's keys, toJson builds a new empty
 * object on each call, and update leaves this as it was.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONObject;

public class UserShare_friend_img_listRequest extends BaseEntity {
    public static UserShare_friend_img_listRequest instance = null;
    public static UserShare_friend_img_listRequest getInstance() {
        if (instance == null) instance = new UserShare_friend_img_listRequest();
        return instance;
    }
    
    public UserShare_friend_img_listRequest() {
        super();
    }

    /**
     * Because fromJson has nothing to read and its result is discarded, this yields the same empty
     * object for any argument, null included.
     */
    public UserShare_friend_img_listRequest(JSONObject json) {
        fromJson(json);
    }

    public UserShare_friend_img_listRequest(String json) {
        fromJson(json);
    }

    @Override
    public UserShare_friend_img_listRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        return json;
    }

    public UserShare_friend_img_listRequest update(UserShare_friend_img_listRequest o) {
        return this;
    }

}
