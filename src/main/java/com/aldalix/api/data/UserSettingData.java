/*
 * Holds a list of link entries, read from and written to a settings reply under link_list, with
 * each entry converted by the link type.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingData extends BaseEntity {

	public static UserSettingData instance;
	/**
	 * Creates one shared instance on the first call and returns it afterwards.
	 */
	public static UserSettingData getInstance(){
		if(instance == null){
			instance = new UserSettingData();
		}
		return instance;
	}
	public UserSettingData(){
		super();
	}
	public UserSettingData(String json){
		fromJson(json);
	}
	public UserSettingData(JSONObject json){
		fromJson(json);
	}

	public ArrayList<LinkData> link_list = new ArrayList<LinkData>();
	/**
	 * Appends to link_list, so parsing twice into one object repeats the links. An element that is
	 * not an object throws, and only the links before it are kept.
	 */
	@Override
	public UserSettingData fromJson(JSONObject json) {
		if(json == null) return null;
		try{
		JSONArray jsonList4 = json.optJSONArray("link_list");
		if(jsonList4 != null){
			for(int i=0;i<jsonList4.length() ; i++){
				JSONObject obj = jsonList4.getJSONObject(i);
				LinkData item = new LinkData();
				item.fromJson(obj);
				this.link_list.add(item);
			}
		}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// An empty list still writes an empty link_list array.
			JSONArray array4 = new JSONArray();
			for(int i=0;i<link_list.size();i++){
				LinkData item = link_list.get(i);
				JSONObject j = item.toJson();
				array4.put(j);
			}
			json.put("link_list", array4);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Shares newData's list instead of copying it.
	 */
	public UserSettingData update(UserSettingData newData){
		if(newData.link_list != null){
			this.link_list = newData.link_list;
		}
		return this;
	}
}
