/*
 * Wraps one user object from a user home reply, converting it to and from JSON through the user
 * type and merging another instance's user by reference.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHomeData extends BaseEntity {

	public static UserHomeData instance;
	public static UserHomeData getInstance(){
		if(instance == null){
			instance = new UserHomeData();
		}
		return instance;
	}
	public UserHomeData(){
		super();
	}
	public UserHomeData(JSONObject json){
		fromJson(json);
	}
	public UserHomeData(String json){
		fromJson(json);
	}

	public UserTable user;
	/**
	 * Always replaces user, even when the key is absent, by passing null to the constructor.
	 */
	@Override
	public UserHomeData fromJson(JSONObject json) {
		if(json == null) return null;
		user = new UserTable(json.optJSONObject("user"));
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(user != null){
				json.put("user", user.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Keeps the current user when newData has none.
	 */
	public UserHomeData update(UserHomeData newData){
		if(newData.user != null){
			this.user = newData.user;
		}
		return this;
	}
}
