/*
 * Holds a list of Ad_appTable entries under the JSON key list. fromJson appends the parsed
 * entries, toJson writes them all, and update takes another instance's list.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.Ad_appTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserShare_friend_img_listData extends BaseEntity {

	public static UserShare_friend_img_listData instance;
	/**
	 * Creates one shared instance on the first call and returns it afterwards.
	 */
	public static UserShare_friend_img_listData getInstance(){
		if(instance == null){
			instance = new UserShare_friend_img_listData();
		}
		return instance;
	}
	public UserShare_friend_img_listData(){
		super();
	}
	public UserShare_friend_img_listData(String json){
		fromJson(json);
	}
	public UserShare_friend_img_listData(JSONObject json){
		fromJson(json);
	}

	public ArrayList<Ad_appTable> list = new ArrayList<Ad_appTable>();
	/**
	 * Null input returns null. For an array of three objects the list grows by three on each call.
	 * If the second element is not an object, only the first is kept.
	 */
	@Override
	public UserShare_friend_img_listData fromJson(JSONObject json) {
		if(json == null) return null;
		try{
		JSONArray jsonList4 = json.optJSONArray("list");
		if(jsonList4 != null){
			for(int i=0;i<jsonList4.length() ; i++){
				JSONObject obj = jsonList4.getJSONObject(i);
				Ad_appTable item = new Ad_appTable();
				item.fromJson(obj);
				this.list.add(item);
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
			// The list key is written even when the list is empty.
			JSONArray array4 = new JSONArray();
			for(int i=0;i<list.size();i++){
				Ad_appTable item = list.get(i);
				JSONObject j = item.toJson();
				array4.put(j);
			}
			json.put("list", array4);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * After this call both instances refer to the same list object.
	 */
	public UserShare_friend_img_listData update(UserShare_friend_img_listData newData){
		if(newData.list != null){
			this.list = newData.list;
		}
		return this;
	}
}
