/*
 * Converts a place record between JSON and string fields: address parts, name and coordinates.
 * fromJson reads each key from a JSONObject, toJson writes back the fields that are not null, and
 * update overlays another record's non-null fields. getInstance lazily creates a single static
 * record that callers share.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationData extends BaseEntity {

	public static LocationData instance = null;

	public String address;
	public String area;
	public String city;
	public String lat;
	public String lng;
	public String name;
	public String province;
	public static LocationData getInstance(){
		if (instance == null) {
			instance = new LocationData();
		}
		return instance;
	}
	public LocationData(){}
	public LocationData(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public LocationData(String jsonStr){
		fromJson(jsonStr);
	}
	/**
	 * Returns null without changes on null input. Otherwise each key is read with optString, so an
	 * absent key becomes an empty string and numeric lat/lng become text.
	 */
	public LocationData fromJson(JSONObject j){
		if(j==null){
			return null;
		}
		if(j.optString("address")!=null){
			this.address = j.optString("address");
		}
		if(j.optString("area")!=null){
			this.area = j.optString("area");
		}
		if(j.optString("city")!=null){
			this.city = j.optString("city");
		}
		if(j.optString("lat")!=null){
			this.lat = j.optString("lat");
		}
		if(j.optString("lng")!=null){
			this.lng = j.optString("lng");
		}
		if(j.optString("name")!=null){
			this.name = j.optString("name");
		}
		if(j.optString("province")!=null){
			this.province = j.optString("province");
		}
		return this;
	}
	/**
	 * Null fields are skipped, so a record built with the no-argument constructor serializes to
	 * {}.
	 */
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		try {
			if (this.address != null) {
				j.put("address", this.address);
			}
			if (this.area != null) {
				j.put("area", this.area);
			}
			if (this.city != null) {
				j.put("city", this.city);
			}
			if (this.lat != null) {
				j.put("lat", this.lat);
			}
			if (this.lng != null) {
				j.put("lng", this.lng);
			}
			if (this.name != null) {
				j.put("name", this.name);
			}
			if (this.province != null) {
				j.put("province", this.province);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}
	/**
	 * Merges field by field: only non-null values from newData replace the values held here.
	 */
	public LocationData update(LocationData newData){
		if(newData.address!=null){
			this.address = newData.address;
		}
		if(newData.area!=null){
			this.area = newData.area;
		}
		if(newData.city!=null){
			this.city = newData.city;
		}
		if(newData.lat!=null){
			this.lat = newData.lat;
		}
		if(newData.lng!=null){
			this.lng = newData.lng;
		}
		if(newData.name!=null){
			this.name = newData.name;
		}
		if(newData.province!=null){
			this.province = newData.province;
		}
		return this;
	}
}
