/*
 * Stands for the parameterless request that fetches the data needed to add a trend post. fromJson
 * only checks for null, toJson returns a new empty object and update returns this unchanged.
 * getInstance keeps one lazily created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONObject;

/***
*
* 获得添加的信息
*/
public class TrendAdd_infoRequest extends BaseEntity {
	static public TrendAdd_infoRequest instance = null;
	public static TrendAdd_infoRequest getInstance()
	{
		if (instance==null)
			instance = new TrendAdd_infoRequest();
		return instance;
	}
	public TrendAdd_infoRequest()
	{
	}
	public TrendAdd_infoRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public TrendAdd_infoRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public TrendAdd_infoRequest fromJson(JSONObject obj){
		// A null input returns null rather than this, so a chained call on the result needs a null
		// check.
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
	public TrendAdd_infoRequest update(TrendAdd_infoRequest obj)
	{
		return this;
	}
}
