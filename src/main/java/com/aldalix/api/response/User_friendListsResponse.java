/*
 * Holds the friend-list reply as a data object plus result and status strings, and moves it
 * between JSON and fields. fromJson fills the fields from a JSONObject, toJson writes the non-null
 * ones back, and update merges in another reply, copying only its non-null fields. getInstance
 * hands out one shared object, created on first call.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.User_friendListsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友列表
 */
public class User_friendListsResponse extends BaseEntity {
	public static User_friendListsResponse instance;

	public static User_friendListsResponse getInstance() {
		if (instance == null) {
			instance = new User_friendListsResponse();
		}
		return instance;
	}

	public User_friendListsResponse() {
	}

	public User_friendListsResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	public User_friendListsResponse(String userJson) {
		fromJson(userJson);
	}

	public User_friendListsData data;//data
	public String result;//result
	public String status;//status

	@Override
	public User_friendListsResponse fromJson(JSONObject j) {
		if (j == null) {
			return null;
		}
		// A new data object is built on every parse, even when "data" is absent, so after fromJson
		// this field is never null and toJson always writes a "data" key.
		data = new User_friendListsData(j.optJSONObject("data"));
		// optString gives an empty string for a missing key, so an absent "result" or "status"
		// sets the field to "" rather than leaving its earlier value.
		if (j.optString("result") != null) {
			result = j.optString("result");
		}
		if (j.optString("status") != null) {
			status = j.optString("status");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if (data != null) {
				jsonObject.put("data", data.toJson());
			}
			if (result != null) {
				jsonObject.put("result", result);
			}
			if (status != null) {
				jsonObject.put("status", status);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * obj must not be null; a null field in obj keeps this object's value, while an empty string
	 * replaces it.
	 */
	public User_friendListsResponse update(User_friendListsResponse obj) {
		if (obj.data != null) {
			data = obj.data;
		}
		if (obj.result != null) {
			result = obj.result;
		}
		if (obj.status != null) {
			status = obj.status;
		}
		return this;
	}
}
