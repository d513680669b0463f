/*
 * Wraps the single pond_id value, converting it to and from JSON and merging it from another
 * instance when that value is non-null.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PondAddData extends BaseEntity {

	public static PondAddData instance = null;

	public String pond_id;
	public static PondAddData getInstance(){
		if (instance == null) {
			instance = new PondAddData();
		}
		return instance;
	}
	public PondAddData(){}
	public PondAddData(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public PondAddData(String jsonStr){
		fromJson(jsonStr);
	}
	/**
	 * A missing key yields an empty pond_id rather than null; null input returns null and changes
	 * nothing.
	 */
	public PondAddData fromJson(JSONObject j){
		if(j==null){
			return null;
		}
		if(j.optString("pond_id")!=null){
			this.pond_id = j.optString("pond_id");
		}
		return this;
	}
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		try {
			if (this.pond_id != null) {
				j.put("pond_id", this.pond_id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}
	public PondAddData update(PondAddData newData){
		if(newData.pond_id!=null){
			this.pond_id = newData.pond_id;
		}
		return this;
	}
}
