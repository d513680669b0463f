/*
 * Holds one page of message rows with its paging details and converts both to and from JSON.
 * fromJson parses each element of "list" through MessageTable.fromJson and builds the paging
 * object from "pageInfo". toJson reverses this, and update swaps in another instance's list and
 * paging.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.MessageTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListsData extends BaseEntity {

	public static MessageListsData instance = null;
	public ArrayList<MessageTable> list = new ArrayList();
	public PageInfoData pageInfo;
	public static MessageListsData getInstance(){
		if (instance == null) {
			instance = new MessageListsData();
		}
		return instance;
	}
	public MessageListsData(){}
	public MessageListsData(String jsonStr){
		fromJson(jsonStr);
	}
	public MessageListsData(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public MessageListsData fromJson(JSONObject j){
		if(j==null){
			return null;
		}
		// Rows are appended to any already held. A non-object element stops the loop, but the rows
		// parsed before it remain.
		try {
			JSONArray jsonArray = j.optJSONArray("list");
			if (jsonArray != null) {
				for(int i = 0; i < jsonArray.length(); i++) {
					JSONObject itemJSONObject = jsonArray.getJSONObject(i);
					MessageTable itemData = new MessageTable();
					itemData.fromJson(itemJSONObject);
					this.list.add(itemData);
				}
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		// Assigned even when the key is missing. PageInfoData(null) leaves all its fields null, so
		// toJson then writes "pageInfo": {}.
		this.pageInfo = new PageInfoData(j.optJSONObject("pageInfo"));
		return this;
	}
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		try {
			JSONArray jsonArray = new JSONArray();
			for(int i = 0; i < this.list.size(); i++) {
				MessageTable itemData = this.list.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				jsonArray.put(itemJSONObject);
			}
			j.put("list", jsonArray);
			if (this.pageInfo != null) {
				j.put("pageInfo", this.pageInfo.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}
	/**
	 * Lists start non-null, so the list is normally replaced; afterwards both instances share the
	 * same list object.
	 */
	public MessageListsData update(MessageListsData newData){
		if(newData.list!=null){
			this.list = newData.list;
		}
		if(newData.pageInfo!=null){
			this.pageInfo = newData.pageInfo;
		}
		return this;
	}
}
