/*
 * Carries the uid of the user whose home page is requested. fromJson reads the uid key, toJson
 * writes it only when it is non-null, and update copies a non-null uid from another request.
 * getInstance keeps one lazily created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 用户主页
*/
public class UserHomeRequest extends BaseEntity {
	static public UserHomeRequest instance = null;
	public static UserHomeRequest getInstance()
	{
		if (instance==null)
			instance = new UserHomeRequest();
		return instance;
	}
	public  String  uid;
	public UserHomeRequest()
	{
	}
	public UserHomeRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public UserHomeRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public UserHomeRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// An absent uid key gives "" rather than null, which toJson will then write out as "uid":
		// "".
		if(obj.optString("uid") != null)	this.uid = obj.optString("uid");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.uid!=null) obj.put("uid", this.uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public UserHomeRequest update(UserHomeRequest obj)
	{
		// The argument must not be null; a null uid in it leaves the current value in place.
		if (obj.uid!=null)
			this.uid = obj.uid;
		return this;
	}
}
