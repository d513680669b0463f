/*
 * Models a response whose "data" object becomes MessageListsData, with "result" and "status"
 * strings. fromJson parses these fields, toJson writes them back, and update merges a newer
 * response into this one.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.MessageListsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *消息列表
 */
public class MessageListsResponse extends BaseEntity{
	
	public static MessageListsResponse instance;
	
	/**
	 * Returns the single shared instance, creating it on the first call.
	 */
	public static MessageListsResponse getInstance() {
		if(instance == null) {
			instance  = new MessageListsResponse();
		}
		return instance;
	}	
	
	/**返回值*/ 
	public MessageListsData data;
	/**结果*/ 
	public String result;
	/**服务状态*/ 
	public String status; 

	public MessageListsResponse(){}

	public MessageListsResponse(JSONObject jObj){
	 	fromJson(jObj);
	}

	public MessageListsResponse(String strJson){
	 	fromJson(strJson);
	}

	public MessageListsResponse fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// data is built for any non-null jObj, and a missing "data" key passes null to the
		// MessageListsData constructor.
		this.data = new MessageListsData(jObj.optJSONObject("data"));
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
			// data is serialized through its own toJson and nested under "data".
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

	public MessageListsResponse update(MessageListsResponse newObj){
		// The merge copies data by reference, so the two responses share one MessageListsData
		// afterwards.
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
