/*
 * Holds one token string for adding a user token, with JSON conversion and a null-skipping merge.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *用于新增单个用户的token
 */
public class User_tokenAddRequest extends BaseEntity{
	
	public static User_tokenAddRequest instance;
	
	public static User_tokenAddRequest getInstance() {
		if(instance == null) {
			instance  = new User_tokenAddRequest();
		}
		return instance;
	}	
	
	/**token*/ 
	public String token; 

	public User_tokenAddRequest(){}

	public User_tokenAddRequest(JSONObject jObj){
	 	fromJson(jObj);
	}

	public User_tokenAddRequest(String strJson){
	 	fromJson(strJson);
	}

	public User_tokenAddRequest fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// A missing "token" key yields "", so after fromJson with a non-null jObj the token is
		// never null.
		if(jObj.optString("token") != null) {
			this.token = jObj.optString("token");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
	      	if(this.token != null) {
				jObj.put("token", this.token);
								  }
		} catch (JSONException e) {
	      	e.printStackTrace();
	    }
	    return jObj;
	}

	public User_tokenAddRequest update(User_tokenAddRequest newObj){
		// A null token in newObj keeps the current token, and a null newObj throws
		// NullPointerException.
		if(newObj.token != null) {
			this.token = newObj.token;
		}
		return this;
	}

}
