/*
 * Models a service response whose "data" part becomes CityGet_city_nameData, with "result" and
 * "status" kept as strings. fromJson, toJson and update read, write and merge these three fields.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.CityGet_city_nameData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *获取城市名,城市列表
 */
public class CityGet_city_nameResponse extends BaseEntity{
	
	public static CityGet_city_nameResponse instance;
	
	/**
	 * Lazily creates one shared instance and returns that same object on every later call.
	 */
	public static CityGet_city_nameResponse getInstance() {
		if(instance == null) {
			instance  = new CityGet_city_nameResponse();
		}
		return instance;
	}	
	
	/**城市名和城市列表*/ 
	public CityGet_city_nameData data;
	/**结果*/ 
	public String result;
	/**服务状态*/ 
	public String status; 

	public CityGet_city_nameResponse(){}

	public CityGet_city_nameResponse(JSONObject jObj){
	 	fromJson(jObj);
	}

	public CityGet_city_nameResponse(String strJson){
	 	fromJson(strJson);
	}

	public CityGet_city_nameResponse fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// data is always constructed for a non-null jObj; an absent "data" key hands null to the
		// constructor.
		this.data = new CityGet_city_nameData(jObj.optJSONObject("data"));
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
			// Each field is written only when non-null, and data is nested through its own toJson.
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

	public CityGet_city_nameResponse update(CityGet_city_nameResponse newObj){
		// A null field in newObj keeps the current value, and data is assigned by reference rather
		// than copied.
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
