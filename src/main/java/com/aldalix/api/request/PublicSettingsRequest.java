/*
 * Stands for the parameterless request that fetches settings. fromJson only checks for null,
 * toJson returns a new empty object each time and update changes nothing. getInstance hands out
 * one lazily created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONObject;

/***
*
* 获得设置
*/
public class PublicSettingsRequest extends BaseEntity {
	static public PublicSettingsRequest instance = null;
	public static PublicSettingsRequest getInstance()
	{
		if (instance==null)
			instance = new PublicSettingsRequest();
		return instance;
	}
	public PublicSettingsRequest()
	{
	}
	public PublicSettingsRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public PublicSettingsRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public PublicSettingsRequest fromJson(JSONObject obj){
		// A null input returns null instead of this, so a caller chaining on the result must check
		// for it.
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
	public PublicSettingsRequest update(PublicSettingsRequest obj)
	{
		return this;
	}
}
