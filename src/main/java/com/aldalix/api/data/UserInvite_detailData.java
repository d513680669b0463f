/*
 * Holds an invite code and an invite image value, read from and written to JSON under the same key
 * names; update copies over the non-null values.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInvite_detailData extends BaseEntity {

	public static UserInvite_detailData instance;
	public static UserInvite_detailData getInstance(){
		if(instance == null){
			instance = new UserInvite_detailData();
		}
		return instance;
	}
	public UserInvite_detailData(){
		super();
	}
	public UserInvite_detailData(JSONObject json){
		fromJson(json);
	}
	public UserInvite_detailData(String json){
		fromJson(json);
	}

	public String invite_code;
	public String invite_img;
	/**
	 * Returns null for null input. An absent key yields an empty string from optString, so both
	 * fields become non-null.
	 */
	@Override
	public UserInvite_detailData fromJson(JSONObject json) {
		if(json == null) return null;
		if(json.optString("invite_code") != null){
			this.invite_code = json.optString("invite_code");
		}
		if(json.optString("invite_img") != null){
			this.invite_img = json.optString("invite_img");
		}
		return this;
	}

	/**
	 * Writes only non-null fields, so an instance built with the empty constructor gives an empty
	 * object.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(invite_code != null){
				json.put("invite_code", invite_code);
			}
			if(invite_img != null){
				json.put("invite_img", invite_img);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * An empty string in newData still replaces the current value.
	 */
	public UserInvite_detailData update(UserInvite_detailData newData){
		if(newData.invite_code != null){
			this.invite_code = newData.invite_code;
		}
		if(newData.invite_img != null){
			this.invite_img = newData.invite_img;
		}
		return this;
	}
}
