/*
 * Holds the two string parameters of a request that cancels a like on a pond, and moves them
 * between JSON and fields. fromJson reads both keys, toJson writes back only the non-null fields,
 * and update merges the non-null fields of another request into this one. getInstance keeps one
 * lazily created shared object, so values set on it remain for later callers.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 取消池子点赞请求
*/
public class Pond_likeDeleteRequest extends BaseEntity {
	static public Pond_likeDeleteRequest instance = null;
	public static Pond_likeDeleteRequest getInstance()
	{
		if (instance==null)
			instance = new Pond_likeDeleteRequest();
		return instance;
	}
	public  String  pond_id;
	public  String  pond_type;
	public Pond_likeDeleteRequest()
	{
	}
	public Pond_likeDeleteRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public Pond_likeDeleteRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public Pond_likeDeleteRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// optString gives an empty string for an absent key, so parsing {} sets both fields to ""
		// rather than leaving them null, and toJson will then write them back as "".
		if(obj.optString("pond_id") != null)	this.pond_id = obj.optString("pond_id");
		if(obj.optString("pond_type") != null)	this.pond_type = obj.optString("pond_type");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.pond_id!=null) obj.put("pond_id", this.pond_id);
			if(this.pond_type!=null) obj.put("pond_type", this.pond_type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public Pond_likeDeleteRequest update(Pond_likeDeleteRequest obj)
	{
		// The argument must not be null; a null field in it leaves this field unchanged, so update
		// can overwrite a value but never clear it.
		if (obj.pond_id!=null)
			this.pond_id = obj.pond_id;
		if (obj.pond_type!=null)
			this.pond_type = obj.pond_type;
		return this;
	}
}
