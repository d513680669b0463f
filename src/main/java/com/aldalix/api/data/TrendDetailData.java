/*
 * Maps a trend detail reply between JSON and fields: a friend flag, paging info, the trend and its
 * comments, with each nested part converted by its own type. update merges another instance in by
 * reference.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.Pond_commentTable;
import com.aldalix.api.table.TrendTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendDetailData extends BaseEntity {

	public static TrendDetailData instance;
	/**
	 * Creates one shared instance on the first call and returns that same object afterwards.
	 */
	public static TrendDetailData getInstance(){
		if(instance == null){
			instance = new TrendDetailData();
		}
		return instance;
	}
	public TrendDetailData(){
		super();
	}
	public TrendDetailData(String json){
		fromJson(json);
	}
	public TrendDetailData(JSONObject json){
		fromJson(json);
	}

	public String is_friend;
	public PageInfoData pageInfo;
	public ArrayList<Pond_commentTable> pond_comment_list = new ArrayList<Pond_commentTable>();
	public TrendTable trend;
	/**
	 * Returns null and leaves the fields alone for null input. Comments are appended, so parsing
	 * twice into one object duplicates them. An array element that is not an object makes
	 * getJSONObject throw; the comments read so far stay, and parsing goes on to trend.
	 */
	@Override
	public TrendDetailData fromJson(JSONObject json) {
		if(json == null) return null;
		if(json.optString("is_friend") != null){
			this.is_friend = json.optString("is_friend");
		}
		// Built even when the key is absent, with null passed to the constructor.
		pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		try{
		JSONArray jsonList4 = json.optJSONArray("pond_comment_list");
		if(jsonList4 != null){
			for(int i=0;i<jsonList4.length() ; i++){
				JSONObject obj = jsonList4.getJSONObject(i);
				Pond_commentTable item = new Pond_commentTable();
				item.fromJson(obj);
				this.pond_comment_list.add(item);
			}
		}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		trend = new TrendTable(json.optJSONObject("trend"));
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(is_friend != null){
				json.put("is_friend", is_friend);
			}
			if(pageInfo != null){
				json.put("pageInfo", pageInfo.toJson());
			}
			JSONArray array4 = new JSONArray();
			for(int i=0;i<pond_comment_list.size();i++){
				Pond_commentTable item = pond_comment_list.get(i);
				JSONObject j = item.toJson();
				array4.put(j);
			}
			json.put("pond_comment_list", array4);
			if(trend != null){
				json.put("trend", trend.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Shares references rather than copying them. A fresh instance's list starts empty, so even an
	 * empty list replaces this one.
	 */
	public TrendDetailData update(TrendDetailData newData){
		if(newData.is_friend != null){
			this.is_friend = newData.is_friend;
		}
		if(newData.pageInfo != null){
			this.pageInfo = newData.pageInfo;
		}
		if(newData.pond_comment_list != null){
			this.pond_comment_list = newData.pond_comment_list;
		}
		if(newData.trend != null){
			this.trend = newData.trend;
		}
		return this;
	}
}
