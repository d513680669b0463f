/*
 * Carries the phone number for the request that sends a verification code. fromJson reads the tele
 * key, toJson writes it back only when it is set, and update copies a non-null tele from another
 * request. getInstance keeps one lazily created shared object, so a number set on it stays there
 * for later callers.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 发送验证码
*/
public class SmsSend_verify_codeRequest extends BaseEntity {
	static public SmsSend_verify_codeRequest instance = null;
	public static SmsSend_verify_codeRequest getInstance()
	{
		if (instance==null)
			instance = new SmsSend_verify_codeRequest();
		return instance;
	}
	public  String  tele;
	public SmsSend_verify_codeRequest()
	{
	}
	public SmsSend_verify_codeRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public SmsSend_verify_codeRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public SmsSend_verify_codeRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// optString returns "" when tele is absent, so the field is set to an empty string instead
		// of staying null.
		if(obj.optString("tele") != null)	this.tele = obj.optString("tele");
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.tele!=null) obj.put("tele", this.tele);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public SmsSend_verify_codeRequest update(SmsSend_verify_codeRequest obj)
	{
		// The argument must not be null; a null tele in it leaves the current number in place.
		if (obj.tele!=null)
			this.tele = obj.tele;
		return this;
	}
}
