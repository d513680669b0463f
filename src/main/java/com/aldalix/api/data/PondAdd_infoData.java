/*
 * Converts form configuration between JSON and fields: a list of Form_itemData entries and an
 * image limit kept as text. fromJson parses each element of config_list through
 * Form_itemData.fromJson, and toJson serializes them back. update swaps in another instance's list
 * and limit. getInstance lazily creates a single static shared instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PondAdd_infoData extends BaseEntity {

	public static PondAdd_infoData instance = null;

	/**
	 * Starts empty rather than null; toJson then emits "config_list": [].
	 */
	public ArrayList<Form_itemData> config_list = new ArrayList();
	public String img_list_limit;
	public static PondAdd_infoData getInstance(){
		if (instance == null) {
			instance = new PondAdd_infoData();
		}
		return instance;
	}
	public PondAdd_infoData(){}
	public PondAdd_infoData(String jsonStr){
		fromJson(jsonStr);
	}
	public PondAdd_infoData(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public PondAdd_infoData fromJson(JSONObject j){
		if(j==null){
			return null;
		}
		// Entries are appended, so parsing twice into one object repeats them. A non-object
		// element stops the loop, keeps the earlier entries, and lets img_list_limit still be
		// read.
		try {
			JSONArray jsonArray = j.optJSONArray("config_list");
			if (jsonArray != null) {
				for(int i = 0; i < jsonArray.length(); i++) {
					JSONObject itemJSONObject = jsonArray.getJSONObject(i);
					Form_itemData itemData = new Form_itemData();
					itemData.fromJson(itemJSONObject);
					this.config_list.add(itemData);
				}
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		// Kept as text; an absent key leaves an empty string, which will not parse as a number.
		if(j.optString("img_list_limit")!=null){
			this.img_list_limit = j.optString("img_list_limit");
		}
		return this;
	}
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		try {
			JSONArray jsonArray = new JSONArray();
			for(int i = 0; i < this.config_list.size(); i++) {
				Form_itemData itemData = this.config_list.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				jsonArray.put(itemJSONObject);
			}
			j.put("config_list", jsonArray);
			if (this.img_list_limit != null) {
				j.put("img_list_limit", this.img_list_limit);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}
	/**
	 * The list is assigned by reference, so afterwards both instances share and modify the same
	 * list.
	 */
	public PondAdd_infoData update(PondAdd_infoData newData){
		if(newData.config_list!=null){
			this.config_list = newData.config_list;
		}
		if(newData.img_list_limit!=null){
			this.img_list_limit = newData.img_list_limit;
		}
		return this;
	}
}
