/*
 * Carries the id of the user whose information is requested. fromJson reads it, toJson writes it
 * only when it is set, and update copies a non-null id from another request. getInstance keeps one
 * lazily created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 获取用户信息
*/
public class UserGetRequest extends BaseEntity {
	static public UserGetRequest instance = null;
	public static UserGetRequest getInstance()
	{
		if (instance==null)
			instance = new UserGetRequest();
		return instance;
	}
	public  String  id;
	public UserGetRequest()
	{
	}
	public UserGetRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public UserGetRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public UserGetRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// optString returns "" for a missing id, so the field becomes an empty string rather than
		// null.
		if(obj.optString("id") != null)	this.id = obj.optString("id");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.id!=null) obj.put("id", this.id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public UserGetRequest update(UserGetRequest obj)
	{
		// Only a non-null id replaces the current one; the argument itself must not be null.
		if (obj.id!=null)
			this.id = obj.id;
		return this;
	}
}
