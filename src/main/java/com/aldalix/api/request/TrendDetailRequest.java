/*
 * Carries the id of the trend post whose detail is requested. fromJson reads it, toJson writes it
 * only when it is non-null, and update copies a non-null id from another request. getInstance
 * returns one lazily created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 呷圈详情
*/
public class TrendDetailRequest extends BaseEntity {
	static public TrendDetailRequest instance = null;
	public static TrendDetailRequest getInstance()
	{
		if (instance==null)
			instance = new TrendDetailRequest();
		return instance;
	}
	public  String  id;
	public TrendDetailRequest()
	{
	}
	public TrendDetailRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public TrendDetailRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public TrendDetailRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// An absent id key sets the field to "" rather than null, and toJson then writes that "".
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
	public TrendDetailRequest update(TrendDetailRequest obj)
	{
		// The argument must not be null; a null id in it keeps the current one.
		if (obj.id!=null)
			this.id = obj.id;
		return this;
	}
}
