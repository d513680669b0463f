/*
 * Converts one form item between a JSON object and public string fields. Its select_list holds
 * nested items of the same type, so options can nest to any depth. fromJson reads keys into
 * fields, toJson writes non-null fields back, and update merges another item's non-null fields
 * into this one. getInstance lazily creates a static shared object, which is separate from items
 * built through the constructors.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Form_itemData extends BaseEntity {

	/**
	 * Shared object returned by getInstance; it stays null until the first call.
	 */
	public static Form_itemData instance = null;

	public String code;
	public String id;
	public String img;
	public String ratio;
	/**
	 * Starts empty rather than null, so toJson can loop over it and update treats it as present.
	 */
	public ArrayList<Form_itemData> select_list = new ArrayList();
	public String sub_title;
	public String title;
	public String type;
	public String value;
	public static Form_itemData getInstance(){
		if (instance == null) {
			instance = new Form_itemData();
		}
		return instance;
	}
	public Form_itemData(){}
	public Form_itemData(String jsonStr){
		fromJson(jsonStr);
	}
	public Form_itemData(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	/**
	 * On null input this returns null and leaves the fields untouched; the constructors ignore
	 * that result and leave an empty item. optString gives an empty string for a missing key, so
	 * every string field is overwritten on each parse.
	 */
	public Form_itemData fromJson(JSONObject j){
		if(j==null){
			return null;
		}
		if(j.optString("code")!=null){
			this.code = j.optString("code");
		}
		if(j.optString("id")!=null){
			this.id = j.optString("id");
		}
		if(j.optString("img")!=null){
			this.img = j.optString("img");
		}
		if(j.optString("ratio")!=null){
			this.ratio = j.optString("ratio");
		}
		// Nested items are appended, so parsing twice into one object duplicates them. If an
		// element is not an object, getJSONObject throws and the loop stops with earlier items
		// kept. The keys below are still read.
		try {
			JSONArray jsonArray = j.optJSONArray("select_list");
			if (jsonArray != null) {
				for(int i = 0; i < jsonArray.length(); i++) {
					JSONObject itemJSONObject = jsonArray.getJSONObject(i);
					Form_itemData itemData = new Form_itemData();
					itemData.fromJson(itemJSONObject);
					this.select_list.add(itemData);
				}
			}
		} catch(JSONException e) {
			e.printStackTrace();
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
		if(j.optString("value")!=null){
			this.value = j.optString("value");
		}
		return this;
	}
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		try {
			if (this.code != null) {
				j.put("code", this.code);
			}
			if (this.id != null) {
				j.put("id", this.id);
			}
			if (this.img != null) {
				j.put("img", this.img);
			}
			if (this.ratio != null) {
				j.put("ratio", this.ratio);
			}
			// The array is always written, as "select_list": [] when empty, while null string
			// fields are left out.
			JSONArray jsonArray = new JSONArray();
			for(int i = 0; i < this.select_list.size(); i++) {
				Form_itemData itemData = this.select_list.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				jsonArray.put(itemJSONObject);
			}
			j.put("select_list", jsonArray);
			if (this.sub_title != null) {
				j.put("sub_title", this.sub_title);
			}
			if (this.title != null) {
				j.put("title", this.title);
			}
			if (this.type != null) {
				j.put("type", this.type);
			}
			if (this.value != null) {
				j.put("value", this.value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}
	/**
	 * Copies only non-null fields. The list is taken by reference, so both items share it
	 * afterwards. An argument built by fromJson holds empty strings for missing keys, so it still
	 * overwrites those fields here.
	 */
	public Form_itemData update(Form_itemData newData){
		if(newData.code!=null){
			this.code = newData.code;
		}
		if(newData.id!=null){
			this.id = newData.id;
		}
		if(newData.img!=null){
			this.img = newData.img;
		}
		if(newData.ratio!=null){
			this.ratio = newData.ratio;
		}
		if(newData.select_list!=null){
			this.select_list = newData.select_list;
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
		if(newData.value!=null){
			this.value = newData.value;
		}
		return this;
	}
}
