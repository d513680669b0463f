/*
 * Converts a link entry between JSON and public string fields: code, image, coordinates, count,
 * titles, type and url. fromJson fills the fields from a JSONObject, toJson emits only the
 * non-null ones, and update copies another entry's non-null fields over this one. getInstance
 * lazily creates one shared entry and keeps it in a static field.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkData extends BaseEntity {

	/**
	 * Shared entry for getInstance; it stays null until the first call.
	 */
	public static LinkData instance = null;

	public String code;
	public String img;
	public String lat;
	public String lng;
	public String num;
	public String sub_title;
	public String title;
	public String type;
	public String url;
	public static LinkData getInstance(){
		if (instance == null) {
			instance = new LinkData();
		}
		return instance;
	}
	public LinkData(){}
	public LinkData(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public LinkData(String jsonStr){
		fromJson(jsonStr);
	}
	/**
	 * Null input returns null and changes nothing. lat and lng are read with optString, so a
	 * numeric JSON value is kept as its text form and is not parsed. A missing key becomes an
	 * empty string.
	 */
	public LinkData fromJson(JSONObject j){
		if(j==null){
			return null;
		}
		if(j.optString("code")!=null){
			this.code = j.optString("code");
		}
		if(j.optString("img")!=null){
			this.img = j.optString("img");
		}
		if(j.optString("lat")!=null){
			this.lat = j.optString("lat");
		}
		if(j.optString("lng")!=null){
			this.lng = j.optString("lng");
		}
		if(j.optString("num")!=null){
			this.num = j.optString("num");
		}
		if(j.optString("sub_title")!=null){
			this.sub_title = j.optString("sub_title");
		}
		if(j.optString("title")!=null){
			this.title = j.optString("title");
		}
		if(j.optString("type")!=null){
			this.type = j.optString("type");
		}
		if(j.optString("url")!=null){
			this.url = j.optString("url");
		}
		return this;
	}
	/**
	 * Builds a new object on each call. A null field is left out entirely rather than written as
	 * JSON null.
	 */
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		try {
			if (this.code != null) {
				j.put("code", this.code);
			}
			if (this.img != null) {
				j.put("img", this.img);
			}
			if (this.lat != null) {
				j.put("lat", this.lat);
			}
			if (this.lng != null) {
				j.put("lng", this.lng);
			}
			if (this.num != null) {
				j.put("num", this.num);
			}
			if (this.sub_title != null) {
				j.put("sub_title", this.sub_title);
			}
			if (this.title != null) {
				j.put("title", this.title);
			}
			if (this.type != null) {
				j.put("type", this.type);
			}
			if (this.url != null) {
				j.put("url", this.url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}
	/**
	 * A null field in newData keeps the current value; an empty string in newData still replaces
	 * it.
	 */
	public LinkData update(LinkData newData){
		if(newData.code!=null){
			this.code = newData.code;
		}
		if(newData.img!=null){
			this.img = newData.img;
		}
		if(newData.lat!=null){
			this.lat = newData.lat;
		}
		if(newData.lng!=null){
			this.lng = newData.lng;
		}
		if(newData.num!=null){
			this.num = newData.num;
		}
		if(newData.sub_title!=null){
			this.sub_title = newData.sub_title;
		}
		if(newData.title!=null){
			this.title = newData.title;
		}
		if(newData.type!=null){
			this.type = newData.type;
		}
		if(newData.url!=null){
			this.url = newData.url;
		}
		return this;
	}
}
