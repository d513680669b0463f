/*
 * Carries the image, trend id and type of a request that attaches an image to a trend post.
 * fromJson reads the three keys, toJson writes only the non-null fields, and update merges the
 * non-null fields of another request. getInstance keeps one shared instance, created on its first
 * call.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 添加呷圈图片
*/
public class Trend_imgAddRequest extends BaseEntity {
	static public Trend_imgAddRequest instance = null;
	public static Trend_imgAddRequest getInstance()
	{
		if (instance==null)
			instance = new Trend_imgAddRequest();
		return instance;
	}
	public  String  img;
	public  String  trend_id;
	public  String  type;
	public Trend_imgAddRequest()
	{
	}
	public Trend_imgAddRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public Trend_imgAddRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public Trend_imgAddRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// A missing key gives "" rather than null, so parsing {"img":"a"} leaves trend_id and type
		// as "" and toJson writes all three keys.
		if(obj.optString("img") != null)	this.img = obj.optString("img");
		if(obj.optString("trend_id") != null)	this.trend_id = obj.optString("trend_id");
		if(obj.optString("type") != null)	this.type = obj.optString("type");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.img!=null) obj.put("img", this.img);
			if(this.trend_id!=null) obj.put("trend_id", this.trend_id);
			if(this.type!=null) obj.put("type", this.type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public Trend_imgAddRequest update(Trend_imgAddRequest obj)
	{
		// The argument must not be null; each field is copied only when it is non-null there, so a
		// partial request changes only the fields it sets.
		if (obj.img!=null)
			this.img = obj.img;
		if (obj.trend_id!=null)
			this.trend_id = obj.trend_id;
		if (obj.type!=null)
			this.type = obj.type;
		return this;
	}
}
