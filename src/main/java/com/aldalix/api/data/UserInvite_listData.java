/*
 * Maps an invite list reply between JSON and fields: the invite code, the invited users, paging
 * info and the remaining invite count kept as text. fromJson reads all four, toJson writes them
 * back, and update merges another instance by reference.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInvite_listData extends BaseEntity {

	public static UserInvite_listData instance;
	/**
	 * Creates one shared instance on the first call and returns it afterwards.
	 */
	public static UserInvite_listData getInstance(){
		if(instance == null){
			instance = new UserInvite_listData();
		}
		return instance;
	}
	public UserInvite_listData(){
		super();
	}
	public UserInvite_listData(String json){
		fromJson(json);
	}
	public UserInvite_listData(JSONObject json){
		fromJson(json);
	}

	public String invite_code;
	public ArrayList<UserTable> list = new ArrayList<UserTable>();
	public PageInfoData pageInfo;
	public String remain_invite_num;// 剩余的邀请次数
	/**
	 * Returns null for null input. Users are appended, so a reused instance keeps the users from
	 * earlier pages. An element that is not an object stops the loop there, but pageInfo and the
	 * count are still read.
	 */
	@Override
	public UserInvite_listData fromJson(JSONObject json) {
		if(json == null) return null;
		if(json.optString("invite_code") != null){
			this.invite_code = json.optString("invite_code");
		}
		try{
		JSONArray jsonList4 = json.optJSONArray("list");
		if(jsonList4 != null){
			for(int i=0;i<jsonList4.length() ; i++){
				JSONObject obj = jsonList4.getJSONObject(i);
				UserTable item = new UserTable();
				item.fromJson(obj);
				this.list.add(item);
			}
		}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		// Built even when the key is missing, with null passed to the constructor.
		pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		if(json.optString("remain_invite_num") != null){
			this.remain_invite_num = json.optString("remain_invite_num");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(invite_code != null){
				json.put("invite_code", invite_code);
			}
			// The user array is always written, even when empty.
			JSONArray array4 = new JSONArray();
			for(int i=0;i<list.size();i++){
				UserTable item = list.get(i);
				JSONObject j = item.toJson();
				array4.put(j);
			}
			json.put("list", array4);
			if(pageInfo != null){
				json.put("pageInfo", pageInfo.toJson());
			}
			if(remain_invite_num != null){
				json.put("remain_invite_num", remain_invite_num);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * A new instance's list starts empty and still replaces this list; lists are shared, not
	 * copied.
	 */
	public UserInvite_listData update(UserInvite_listData newData){
		if(newData.invite_code != null){
			this.invite_code = newData.invite_code;
		}
		if(newData.list != null){
			this.list = newData.list;
		}
		if(newData.pageInfo != null){
			this.pageInfo = newData.pageInfo;
		}
		if(newData.remain_invite_num != null){
			this.remain_invite_num = newData.remain_invite_num;
		}
		return this;
	}
}
