/*
 * Stands for the parameterless request that fetches invitation details. fromJson only checks for
 * null, toJson returns a new empty object each time and update changes nothing. getInstance keeps
 * one shared instance, created on its first call.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONObject;

/***
*
* 用户邀请详情
*/
public class UserInvite_detailRequest extends BaseEntity {
	static public UserInvite_detailRequest instance = null;
	public static UserInvite_detailRequest getInstance()
	{
		if (instance==null)
			instance = new UserInvite_detailRequest();
		return instance;
	}
	public UserInvite_detailRequest()
	{
	}
	public UserInvite_detailRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public UserInvite_detailRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public UserInvite_detailRequest fromJson(JSONObject obj){
		// A null input returns null rather than this, so callers chaining on the result must check
		// it.
		if (obj == null)
			return null;
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		return obj;
	}
	//update
	public UserInvite_detailRequest update(UserInvite_detailRequest obj)
	{
		return this;
	}
}
