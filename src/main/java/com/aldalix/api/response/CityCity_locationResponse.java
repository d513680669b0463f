/*
 * Models a service response whose "data" part is parsed into CityCity_locationData, with "result"
 * and "status" read as strings. fromJson fills the fields, toJson rebuilds the JSON, and update
 * overlays a newer response.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.CityCity_locationData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *获取当前地点,城市列表
 */
public class CityCity_locationResponse extends BaseEntity{
	
	public static CityCity_locationResponse instance;
	
	/**
	 * Creates the shared instance lazily on the first call and returns that same object
	 * afterwards.
	 */
	public static CityCity_locationResponse getInstance() {
		if(instance == null) {
			instance  = new CityCity_locationResponse();
		}
		return instance;
	}	
	
	/**当前地点和城市列表*/ 
	public CityCity_locationData data;
	/**结果*/ 
	public String result;
	/**服务状态*/ 
	public String status; 

	public CityCity_locationResponse(){}

	public CityCity_locationResponse(JSONObject jObj){
	 	fromJson(jObj);
	}

	public CityCity_locationResponse(String strJson){
	 	fromJson(strJson);
	}

	public CityCity_locationResponse fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// data is constructed for every non-null jObj, and a missing "data" key passes null to the
		// constructor.
		this.data = new CityCity_locationData(jObj.optJSONObject("data"));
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
	      	// Because fromJson turns a missing "result" into "", a parsed response without that
	      	// key is written back as "result":"".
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

	public CityCity_locationResponse update(CityCity_locationResponse newObj){
		// data is taken from newObj by reference, so both responses then share one data object.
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
