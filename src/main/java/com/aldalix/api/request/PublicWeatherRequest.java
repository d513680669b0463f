/*
 * Carries the city parameter of the weather request. fromJson reads it from JSON, toJson writes it
 * only when it is non-null, and update merges a non-null city from another request. getInstance
 * keeps one shared instance, created on its first call.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 获得天气
*/
public class PublicWeatherRequest extends BaseEntity {
	static public PublicWeatherRequest instance = null;
	public static PublicWeatherRequest getInstance()
	{
		if (instance==null)
			instance = new PublicWeatherRequest();
		return instance;
	}
	public  String  city;
	public PublicWeatherRequest()
	{
	}
	public PublicWeatherRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public PublicWeatherRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public PublicWeatherRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// A missing city key yields "", not null, so parsing {} and calling toJson gives {"city":
		// ""}.
		if(obj.optString("city") != null)	this.city = obj.optString("city");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.city!=null) obj.put("city", this.city);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public PublicWeatherRequest update(PublicWeatherRequest obj)
	{
		// Only a non-null city replaces the current one; the argument must not be null.
		if (obj.city!=null)
			this.city = obj.city;
		return this;
	}
}
