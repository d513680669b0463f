/*
 * Carries a friend id and a remark that are converted to and from JSON and merged with update.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *用于保存用户的好友信息list
 */
public class User_friendAddRequest extends BaseEntity{
	
	public static User_friendAddRequest instance;
	
	public static User_friendAddRequest getInstance() {
		if(instance == null) {
			instance  = new User_friendAddRequest();
		}
		return instance;
	}	
	
	/**用户id*/ 
	public String friend_uid;
	/**备注*/ 
	public String remark; 

	public User_friendAddRequest(){}

	public User_friendAddRequest(JSONObject jObj){
	 	fromJson(jObj);
	}

	public User_friendAddRequest(String strJson){
	 	fromJson(strJson);
	}

	public User_friendAddRequest fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// For input {"friend_uid":"42"}, friend_uid becomes "42" and remark becomes "" because
		// optString supplies a default. toJson would then emit both keys, with remark as "".
		if(jObj.optString("friend_uid") != null) {
			this.friend_uid = jObj.optString("friend_uid");
		}
		if(jObj.optString("remark") != null) {
			this.remark = jObj.optString("remark");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
	      	if(this.friend_uid != null) {
				jObj.put("friend_uid", this.friend_uid);
								  }
			if(this.remark != null) {
				jObj.put("remark", this.remark);
								  }
		} catch (JSONException e) {
	      	e.printStackTrace();
	    }
	    return jObj;
	}

	/**
	 * Only the non-null fields of newObj overwrite this object, so an empty string still replaces
	 * a value while null leaves it unchanged. A null newObj throws NullPointerException.
	 */
	public User_friendAddRequest update(User_friendAddRequest newObj){
		if(newObj.friend_uid != null) {
			this.friend_uid = newObj.friend_uid;
		}
		if(newObj.remark != null) {
			this.remark = newObj.remark;
		}
		return this;
	}

}
