/*
 * Carries one filled-in form entry as a code and its value, read from and written to JSON, with a
 * shared lazily created instance and a merge that keeps the fields the other entry lacks.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请表单的一项内容: 表单项的code和填写的值
 */
public class Form_contentData extends BaseEntity {

	public static Form_contentData instance;
	public static Form_contentData getInstance(){
		if(instance == null){
			instance = new Form_contentData();
		}
		return instance;
	}
	public Form_contentData(){
	}
	public Form_contentData(String json){
		fromJson(json);
	}
	public Form_contentData(JSONObject json){
		fromJson(json);
	}

	public String code;
	public String value;

	@Override
	public Form_contentData fromJson(JSONObject json) {
		if(json == null) return null;
		// Missing keys read as empty strings, so an entry parsed from {} has code and value both
		// empty and toJson writes both.
		this.code = json.optString("code");
		this.value = json.optString("value");
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(code != null){
				json.put("code", code);
			}
			if(value != null){
				json.put("value", value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public Form_contentData update(Form_contentData newData){
		if(newData.code != null){
			this.code = newData.code;
		}
		if(newData.value != null){
			this.value = newData.value;
		}
		return this;
	}
}
