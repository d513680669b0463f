/*
 * Carries the filters of a trend list request, namely city, keyword, type and uid, together with a
 * nested paging object. fromJson reads the four strings and always builds a new PageParamsData
 * from the pageParams key. toJson writes the non-null strings and nests the paging object's own
 * toJson output. update merges non-null fields from another request, copying the paging reference
 * rather than the object. getInstance keeps one lazily created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 呷圈列表
*/
public class TrendListsRequest extends BaseEntity {
	static public TrendListsRequest instance = null;
	public static TrendListsRequest getInstance()
	{
		if (instance==null)
			instance = new TrendListsRequest();
		return instance;
	}
	public  String  city;
	public  String  keyword;
	public PageParamsData pageParams;
	public  String  type;
	public  String  uid;
	public TrendListsRequest()
	{
	}
	public TrendListsRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public TrendListsRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public TrendListsRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// optString yields "" for an absent key, so missing filters become empty strings rather
		// than null.
		if(obj.optString("city") != null)	this.city = obj.optString("city");
		if(obj.optString("keyword") != null)	this.keyword = obj.optString("keyword");
		// Assigned unconditionally: optJSONObject gives null when the key is absent, yet a new
		// PageParamsData is still constructed, so after fromJson pageParams is never null and
		// toJson always writes a pageParams entry.
		this.pageParams = new PageParamsData(obj.optJSONObject("pageParams"));
		if(obj.optString("type") != null)	this.type = obj.optString("type");
		if(obj.optString("uid") != null)	this.uid = obj.optString("uid");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.city!=null) obj.put("city", this.city);
			if(this.keyword!=null) obj.put("keyword", this.keyword);
			// The paging object is serialized through its own toJson and nested under the
			// pageParams key.
			if(this.pageParams !=null) obj.put("pageParams", this.pageParams.toJson());
			if(this.type!=null) obj.put("type", this.type);
			if(this.uid!=null) obj.put("uid", this.uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public TrendListsRequest update(TrendListsRequest obj)
	{
		if (obj.city!=null)
			this.city = obj.city;
		if (obj.keyword!=null)
			this.keyword = obj.keyword;
		// This copies the reference, so both requests then share one PageParamsData and a change
		// made through either shows in the other.
		if (obj.pageParams !=null)
			this.pageParams = obj.pageParams;
		if (obj.type!=null)
			this.type = obj.type;
		if (obj.uid!=null)
			this.uid = obj.uid;
		return this;
	}
}
