/*
 * Carries the pond_type parameter of the call that fetches search settings. fromJson fills it from
 * JSON, toJson writes it back only when it is non-null, and update copies it from another request.
 * getInstance returns one lazily created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 获得搜索配置
*/
public class PublicGet_search_configRequest extends BaseEntity {
	static public PublicGet_search_configRequest instance = null;
	public static PublicGet_search_configRequest getInstance()
	{
		if (instance==null)
			instance = new PublicGet_search_configRequest();
		return instance;
	}
	public  String  pond_type;
	public PublicGet_search_configRequest()
	{
	}
	public PublicGet_search_configRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public PublicGet_search_configRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public PublicGet_search_configRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// An absent pond_type key becomes "" rather than null, so a later toJson writes
		// "pond_type": "".
		if(obj.optString("pond_type") != null)	this.pond_type = obj.optString("pond_type");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.pond_type!=null) obj.put("pond_type", this.pond_type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public PublicGet_search_configRequest update(PublicGet_search_configRequest obj)
	{
		// A null pond_type in the argument keeps the current value; the argument itself must not
		// be null.
		if (obj.pond_type!=null)
			this.pond_type = obj.pond_type;
		return this;
	}
}
