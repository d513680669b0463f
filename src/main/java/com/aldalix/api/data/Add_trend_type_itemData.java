/*
 * Holds one title and type pair read from and written to JSON, with a lazily created shared
 * instance and an update that merges in the non-null fields of another object.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布动态的类型: 标题和类型
 */
public class Add_trend_type_itemData extends BaseEntity {

	public static Add_trend_type_itemData instance;
	public static Add_trend_type_itemData getInstance(){
		if(instance == null){
			instance = new Add_trend_type_itemData();
		}
		return instance;
	}
	public Add_trend_type_itemData(){
	}
	public Add_trend_type_itemData(String json){
		fromJson(json);
	}
	public Add_trend_type_itemData(JSONObject json){
		fromJson(json);
	}

	public String title;
	public String type;

	@Override
	public Add_trend_type_itemData fromJson(JSONObject json) {
		// optString yields an empty string for a missing key, so after a successful read neither
		// field is null and toJson writes both back.
		if(json == null) return null;
		this.title = json.optString("title");
		this.type = json.optString("type");
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(title != null){
				json.put("title", title);
			}
			if(type != null){
				json.put("type", type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * A field that is null in newData leaves this object's value as it is; a newData holding only
	 * a type keeps the current title.
	 */
	public Add_trend_type_itemData update(Add_trend_type_itemData newData){
		if(newData.title != null){
			this.title = newData.title;
		}
		if(newData.type != null){
			this.type = newData.type;
		}
		return this;
	}
}
