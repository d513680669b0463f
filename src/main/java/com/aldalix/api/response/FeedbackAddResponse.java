/*
 * Models a response in which "data", "result" and "status" are all plain strings, read with
 * optString and written back when non-null.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *意见反馈
 */
public class FeedbackAddResponse extends BaseEntity{
	
	public static FeedbackAddResponse instance;
	
	/**
	 * Lazily builds and then reuses one shared instance.
	 */
	public static FeedbackAddResponse getInstance() {
		if(instance == null) {
			instance  = new FeedbackAddResponse();
		}
		return instance;
	}	
	
	/**意见反馈是否成功*/ 
	public String data;
	/**结果*/ 
	public String result;
	/**服务状态*/ 
	public String status; 

	public FeedbackAddResponse(){}

	public FeedbackAddResponse(JSONObject jObj){
	 	fromJson(jObj);
	}

	public FeedbackAddResponse(String strJson){
	 	fromJson(strJson);
	}

	public FeedbackAddResponse fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// Here data is a string rather than a nested object, so a missing "data" becomes "" like
		// the other two fields.
		if(jObj.optString("data") != null) {
			this.data = jObj.optString("data");
		}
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
	      	// After a parse, all three strings are non-null, so all three keys are emitted even if
	      	// they were absent from the input.
	      	if(this.data != null) {
				jObj.put("data", this.data);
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

	public FeedbackAddResponse update(FeedbackAddResponse newObj){
		// A null field in newObj keeps the current value, and a null newObj throws
		// NullPointerException.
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
