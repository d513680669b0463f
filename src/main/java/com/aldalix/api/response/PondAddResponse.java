/*
 * Models a response whose "data" object is parsed into PondAddData, with "result" and "status"
 * strings, supporting JSON parsing, serialization and merging.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PondAddData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *用于新增单个渔场信息list
 */
public class PondAddResponse extends BaseEntity{
	
	public static PondAddResponse instance;
	
	/**
	 * Lazily creates one shared instance and returns it on every call.
	 */
	public static PondAddResponse getInstance() {
		if(instance == null) {
			instance  = new PondAddResponse();
		}
		return instance;
	}	
	
	/**渔场id相关信息*/ 
	public PondAddData data;
	/**结果*/ 
	public String result;
	/**服务状态*/ 
	public String status; 

	public PondAddResponse(){}

	public PondAddResponse(JSONObject jObj){
	 	fromJson(jObj);
	}

	public PondAddResponse(String strJson){
	 	fromJson(strJson);
	}

	public PondAddResponse fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// data is always constructed, with null passed when the "data" key is absent.
		this.data = new PondAddData(jObj.optJSONObject("data"));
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
	      	// A field is skipped only when null, so empty strings left by fromJson are still
	      	// written.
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

	public PondAddResponse update(PondAddResponse newObj){
		// Only the non-null fields of newObj replace this object's values, and data is shared by
		// reference.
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
