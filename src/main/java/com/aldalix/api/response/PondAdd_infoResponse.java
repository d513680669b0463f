/*
 * Models a response whose "data" object becomes PondAdd_infoData, with "result" and "status"
 * strings. fromJson, toJson and update parse, write and merge these three fields.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PondAdd_infoData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *新增一个渔场
 */
public class PondAdd_infoResponse extends BaseEntity{
	
	public static PondAdd_infoResponse instance;
	
	/**
	 * Returns the shared instance, creating it on the first call.
	 */
	public static PondAdd_infoResponse getInstance() {
		if(instance == null) {
			instance  = new PondAdd_infoResponse();
		}
		return instance;
	}	
	
	/**渔场id相关信息*/ 
	public PondAdd_infoData data;
	/**结果*/ 
	public String result;
	/**服务状态*/ 
	public String status; 

	public PondAdd_infoResponse(){}

	public PondAdd_infoResponse(JSONObject jObj){
	 	fromJson(jObj);
	}

	public PondAdd_infoResponse(String strJson){
	 	fromJson(strJson);
	}

	public PondAdd_infoResponse fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// data is constructed for every non-null jObj; a missing "data" key gives the constructor
		// null.
		this.data = new PondAdd_infoData(jObj.optJSONObject("data"));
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
			// data is nested through its own toJson. A JSONException is printed, and the keys
			// added so far are still returned.
			if(this.data != null) {
				jObj.put("data", this.data.toJson());
			}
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

	public PondAdd_infoResponse update(PondAdd_infoResponse newObj){
		// After the merge, data refers to newObj's object rather than a copy, while null fields in
		// newObj leave current values unchanged.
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
