/*
 * Holds a friend-list request made of a friend id, a user id and a paging object. fromJson parses
 * these from JSON, toJson nests the paging object through its own toJson, and update merges
 * non-null fields from another request.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *用于获取用户的好友信息list
 */
public class User_friendListsRequest extends BaseEntity{
	
	public static User_friendListsRequest instance;
	
	public static User_friendListsRequest getInstance() {
		if(instance == null) {
			instance  = new User_friendListsRequest();
		}
		return instance;
	}	
	
	/**用户id*/ 
	public String friend_uid;
	/**分页参数*/ 
	public PageParamsData pageParams; 
	/**用户id*/ 
	public String uid;

	public User_friendListsRequest(){}

	public User_friendListsRequest(JSONObject jObj){
	 	fromJson(jObj);
	}

	public User_friendListsRequest(String strJson){
	 	fromJson(strJson);
	}

	public User_friendListsRequest fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		if(jObj.optString("friend_uid") != null) {
			this.friend_uid = jObj.optString("friend_uid");
		}
		// The paging object is always built after a non-null jObj, even without a "pageParams"
		// key, in which case its constructor receives null.
		this.pageParams = new PageParamsData(jObj.optJSONObject("pageParams"));
		if(jObj.optString("uid") != null) {
			this.uid = jObj.optString("uid");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
	      	if(this.friend_uid != null) {
				jObj.put("friend_uid", this.friend_uid);
								  }
			// If any put throws JSONException, the catch prints it and the method returns the keys
			// that were already added.
			if(this.pageParams != null) {
				jObj.put("pageParams", this.pageParams.toJson());
			}
			if(this.uid != null) {
				jObj.put("uid", this.uid);
								  }
		} catch (JSONException e) {
	      	e.printStackTrace();
	    }
	    return jObj;
	}

	public User_friendListsRequest update(User_friendListsRequest newObj){
		if(newObj.friend_uid != null) {
			this.friend_uid = newObj.friend_uid;
		}
		// This assigns newObj's paging object by reference rather than copying it, so later
		// changes made through either request show in both.
		if(newObj.pageParams != null) {
			this.pageParams = newObj.pageParams;
		}
		if(newObj.uid != null) {
			this.uid = newObj.uid;
		}
		return this;
	}

}
