/*
 * Wraps the single friend id used to delete a friend, with JSON reading, writing and merging.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *用于删除用户的好友信息list
 */
public class User_friendDeleteRequest extends BaseEntity{
	
	public static User_friendDeleteRequest instance;
	
	public static User_friendDeleteRequest getInstance() {
		if(instance == null) {
			instance  = new User_friendDeleteRequest();
		}
		return instance;
	}	
	
	/**用户id*/ 
	public String friend_uid; 

	public User_friendDeleteRequest(){}

	/**
	 * When jObj is null, fromJson returns early and the constructor ignores the result, so
	 * friend_uid stays null.
	 */
	public User_friendDeleteRequest(JSONObject jObj){
	 	fromJson(jObj);
	}

	public User_friendDeleteRequest(String strJson){
	 	fromJson(strJson);
	}

	public User_friendDeleteRequest fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		if(jObj.optString("friend_uid") != null) {
			this.friend_uid = jObj.optString("friend_uid");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
	      	// A null friend_uid leaves the key out, so a request that was never filled serializes
	      	// to {}.
	      	if(this.friend_uid != null) {
				jObj.put("friend_uid", this.friend_uid);
								  }
		} catch (JSONException e) {
	      	e.printStackTrace();
	    }
	    return jObj;
	}

	public User_friendDeleteRequest update(User_friendDeleteRequest newObj){
		if(newObj.friend_uid != null) {
			this.friend_uid = newObj.friend_uid;
		}
		return this;
	}

}
