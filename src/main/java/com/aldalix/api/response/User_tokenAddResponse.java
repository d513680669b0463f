/*
 * Carries the token-update reply as three strings, data, result and status, and converts them from
 * and to JSON. fromJson reads each key into its field, toJson writes back only the non-null
 * fields, and update copies in another reply's non-null fields. getInstance creates one shared
 * object on first call and returns it afterwards.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新个人Token信息
 */
public class User_tokenAddResponse extends BaseEntity {
	public static User_tokenAddResponse instance;

	public static User_tokenAddResponse getInstance() {
		if (instance == null) {
			instance = new User_tokenAddResponse();
		}
		return instance;
	}

	public User_tokenAddResponse() {
	}

	public User_tokenAddResponse(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	public User_tokenAddResponse(String userJson) {
		fromJson(userJson);
	}

	public String data;//data
	public String result;//result
	public String status;//status

	@Override
	public User_tokenAddResponse fromJson(JSONObject j) {
		if (j == null) {
			return null;
		}
		// For a missing key optString returns "", so parsing {"status":"1"} leaves data and result
		// as empty strings, which toJson then writes out.
		if (j.optString("data") != null) {
			data = j.optString("data");
		}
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
				jsonObject.put("data", data);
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
	 * Merges field by field, and a null field in obj keeps the current value; passing a null obj
	 * throws NullPointerException on the first field access.
	 */
	public User_tokenAddResponse update(User_tokenAddResponse obj) {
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
