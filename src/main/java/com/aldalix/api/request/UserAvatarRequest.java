/*
 * Carries the file parameter of the request that changes the user's avatar, held as a string.
 * fromJson reads it, toJson writes it only when it is non-null, and update copies a non-null file
 * from another request. getInstance returns one lazily created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 修改用户头像
*/
public class UserAvatarRequest extends BaseEntity {
	static public UserAvatarRequest instance = null;
	public static UserAvatarRequest getInstance()
	{
		if (instance==null)
			instance = new UserAvatarRequest();
		return instance;
	}
	public  String  file;
	public UserAvatarRequest()
	{
	}
	public UserAvatarRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public UserAvatarRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public UserAvatarRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// An absent file key yields "", not null, so toJson will write "file": "" after such a
		// parse.
		if(obj.optString("file") != null)	this.file = obj.optString("file");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.file!=null) obj.put("file", this.file);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public UserAvatarRequest update(UserAvatarRequest obj)
	{
		// The argument must not be null; a null file in it keeps the current value.
		if (obj.file!=null)
			this.file = obj.file;
		return this;
	}
}
