/*
 * Models a response whose "data" object is parsed into CityListsData, alongside "result" and
 * "status" strings. The response can be parsed, serialized and merged field by field.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.CityListsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *城市列表
 */
public class CityListsResponse extends BaseEntity{
	
	public static CityListsResponse instance;
	
	/**
	 * Returns the single lazily created shared instance.
	 */
	public static CityListsResponse getInstance() {
		if(instance == null) {
			instance  = new CityListsResponse();
		}
		return instance;
	}	
	
	/**城市列表*/ 
	public CityListsData data;
	/**结果*/ 
	public String result;
	/**服务状态*/ 
	public String status; 

	public CityListsResponse(){}

	public CityListsResponse(JSONObject jObj){
	 	fromJson(jObj);
	}

	public CityListsResponse(String strJson){
	 	fromJson(strJson);
	}

	public CityListsResponse fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// data is always rebuilt, so a missing "data" key still leaves a non-null object built
		// from null.
		this.data = new CityListsData(jObj.optJSONObject("data"));
		if(jObj.optString("result") != null) {
			this.result = jObj.optString("result");
		}
		if(jObj.optString("status") != null) {
			this.status = jObj.optString("status");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
			if(this.data != null) {
				jObj.put("data", this.data.toJson());
			}
	      	// For a response parsed from {"status":"ok"}, result is "" and is still written,
	      	// giving "result":"" and "status":"ok" plus the nested data.
	      	if(this.result != null) {
				jObj.put("result", this.result);
								  }
			if(this.status != null) {
				jObj.put("status", this.status);
								  }
		} catch (JSONException e) {
	      	e.printStackTrace();
	    }
	    return jObj;
	}

	public CityListsResponse update(CityListsResponse newObj){
		// Only non-null fields are copied from newObj, so a parsed response with empty strings
		// overwrites the current values.
		if(newObj.data != null) {
			this.data = newObj.data;
		}
		if(newObj.result != null) {
			this.result = newObj.result;
		}
		if(newObj.status != null) {
			this.status = newObj.status;
		}
		return this;
	}

}
