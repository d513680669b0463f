/*
 * Maps a trend list reply between JSON and fields: trends, paging info, tab links and the user's
 * city. fromJson reads each part, toJson writes them back, and update merges another instance
 * field by field.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.TrendTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendListsData extends BaseEntity {

	public static TrendListsData instance;
	/**
	 * Creates one shared instance on the first call and returns it afterwards.
	 */
	public static TrendListsData getInstance(){
		if(instance == null){
			instance = new TrendListsData();
		}
		return instance;
	}
	public TrendListsData(){
		super();
	}
	public TrendListsData(String json){
		fromJson(json);
	}
	public TrendListsData(JSONObject json){
		fromJson(json);
	}

	public ArrayList<TrendTable> list = new ArrayList<TrendTable>();
	public PageInfoData pageInfo;
	public ArrayList<LinkData> tab_list = new ArrayList<LinkData>();
	public String user_city;// 用户当前城市
	/**
	 * Returns null for null input. Trends and tabs are appended to the current lists, so reusing
	 * an instance adds to the earlier items. Each list has its own try block, so a bad trend
	 * element still lets the tabs and the city be read.
	 */
	@Override
	public TrendListsData fromJson(JSONObject json) {
		if(json == null) return null;
		try{
		JSONArray jsonList4 = json.optJSONArray("list");
		if(jsonList4 != null){
			for(int i=0;i<jsonList4.length() ; i++){
				JSONObject obj = jsonList4.getJSONObject(i);
				TrendTable item = new TrendTable();
				item.fromJson(obj);
				this.list.add(item);
			}
		}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		try{
		JSONArray jsonList8 = json.optJSONArray("tab_list");
		if(jsonList8 != null){
			for(int i=0;i<jsonList8.length() ; i++){
				JSONObject obj = jsonList8.getJSONObject(i);
				LinkData item = new LinkData();
				item.fromJson(obj);
				this.tab_list.add(item);
			}
		}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		// optString gives an empty string for a missing key, so user_city is non-null after
		// parsing.
		if(json.optString("user_city") != null){
			this.user_city = json.optString("user_city");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// Both arrays are always written, even when empty; pageInfo and user_city are written
			// only when set.
			JSONArray array4 = new JSONArray();
			for(int i=0;i<list.size();i++){
				TrendTable item = list.get(i);
				JSONObject j = item.toJson();
				array4.put(j);
			}
			json.put("list", array4);
			if(pageInfo != null){
				json.put("pageInfo", pageInfo.toJson());
			}
			JSONArray array8 = new JSONArray();
			for(int i=0;i<tab_list.size();i++){
				LinkData item = tab_list.get(i);
				JSONObject j = item.toJson();
				array8.put(j);
			}
			json.put("tab_list", array8);
			if(user_city != null){
				json.put("user_city", user_city);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Assigns list references, so this object and newData share the same lists afterwards.
	 */
	public TrendListsData update(TrendListsData newData){
		if(newData.list != null){
			this.list = newData.list;
		}
		if(newData.pageInfo != null){
			this.pageInfo = newData.pageInfo;
		}
		if(newData.tab_list != null){
			this.tab_list = newData.tab_list;
		}
		if(newData.user_city != null){
			this.user_city = newData.user_city;
		}
		return this;
	}
}
