/*
 * Collects the eight string fields of a request that adds a trend post: text content, type,
 * province, city and area, and a position given as latitude, longitude and title. fromJson reads
 * every key, toJson emits only the fields that are non-null, and update merges the non-null fields
 * of another request one by one. Nothing here checks or converts the values. getInstance keeps one
 * lazily created shared object whose fields persist across uses.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 添加呷圈
*/
public class TrendAddRequest extends BaseEntity {
	static public TrendAddRequest instance = null;
	public static TrendAddRequest getInstance()
	{
		if (instance==null)
			instance = new TrendAddRequest();
		return instance;
	}
	public  String  area;
	public  String  city;
	public  String  content;
	/**
	 * Latitude and longitude are kept as strings and passed through unchanged; nothing here parses
	 * or range-checks them.
	 */
	public  String  pos_lat;
	public  String  pos_lng;
	public  String  pos_title;
	public  String  province;
	public  String  type;
	public TrendAddRequest()
	{
	}
	public TrendAddRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public TrendAddRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public TrendAddRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// Each absent key gives "" rather than null, so after parsing {"content":"hi"} the other
		// seven fields are "" and toJson writes all eight keys.
		if(obj.optString("area") != null)	this.area = obj.optString("area");
		if(obj.optString("city") != null)	this.city = obj.optString("city");
		if(obj.optString("content") != null)	this.content = obj.optString("content");
		if(obj.optString("pos_lat") != null)	this.pos_lat = obj.optString("pos_lat");
		if(obj.optString("pos_lng") != null)	this.pos_lng = obj.optString("pos_lng");
		if(obj.optString("pos_title") != null)	this.pos_title = obj.optString("pos_title");
		if(obj.optString("province") != null)	this.province = obj.optString("province");
		if(obj.optString("type") != null)	this.type = obj.optString("type");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			// Null fields are skipped, so only a request built without fromJson can leave keys out
			// of the output.
			if(this.area!=null) obj.put("area", this.area);
			if(this.city!=null) obj.put("city", this.city);
			if(this.content!=null) obj.put("content", this.content);
			if(this.pos_lat!=null) obj.put("pos_lat", this.pos_lat);
			if(this.pos_lng!=null) obj.put("pos_lng", this.pos_lng);
			if(this.pos_title!=null) obj.put("pos_title", this.pos_title);
			if(this.province!=null) obj.put("province", this.province);
			if(this.type!=null) obj.put("type", this.type);
		} catch (JSONException e) {
			// A JSONException is only printed; the object built up to that point is still
			// returned.
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public TrendAddRequest update(TrendAddRequest obj)
	{
		// The argument must not be null; each field is copied only when it is non-null in the
		// argument, so a partial request overwrites just the fields it sets.
		if (obj.area!=null)
			this.area = obj.area;
		if (obj.city!=null)
			this.city = obj.city;
		if (obj.content!=null)
			this.content = obj.content;
		if (obj.pos_lat!=null)
			this.pos_lat = obj.pos_lat;
		if (obj.pos_lng!=null)
			this.pos_lng = obj.pos_lng;
		if (obj.pos_title!=null)
			this.pos_title = obj.pos_title;
		if (obj.province!=null)
			this.province = obj.province;
		if (obj.type!=null)
			this.type = obj.type;
		return this;
	}
}
