/*
 * Models a response whose "data" object becomes CityPoiData, with "result" and "status" strings.
 * JSON is read with fromJson, written with toJson and merged with update.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.CityPoiData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *搜索附近的poi点list
 */
public class CityPoiResponse extends BaseEntity{
	
	public static CityPoiResponse instance;
	
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static CityPoiResponse getInstance() {
		if(instance == null) {
			instance  = new CityPoiResponse();
		}
		return instance;
	}	
	
	/**附近poi点*/ 
	public CityPoiData data;
	/**结果*/ 
	public String result;
	/**服务状态*/ 
	public String status; 

	public CityPoiResponse(){}

	public CityPoiResponse(JSONObject jObj){
	 	fromJson(jObj);
	}

	public CityPoiResponse(String strJson){
	 	fromJson(strJson);
	}

	public CityPoiResponse fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// Even without a "data" key, data is constructed, with null passed to its constructor.
		this.data = new CityPoiData(jObj.optJSONObject("data"));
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
			// If JSONException is thrown, the catch prints it and returns the partially filled
			// object.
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

	public CityPoiResponse update(CityPoiResponse newObj){
		// data is shared by reference with newObj after the merge.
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
