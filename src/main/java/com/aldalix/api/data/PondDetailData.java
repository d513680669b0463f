/*
 * Converts pond detail data between JSON and fields: a nested PondTable, a list of LinkData rows
 * and a title string. fromJson builds the table from "info", appends one LinkData per element of
 * "info_item_list", and reads the title. toJson writes them back, and update overlays non-null
 * parts of another instance. getInstance lazily creates a single static shared instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.PondTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PondDetailData extends BaseEntity {

	public static PondDetailData instance = null;
	public PondTable info;
	public ArrayList<LinkData> info_item_list = new ArrayList();
	public String pond_title;
	public static PondDetailData getInstance(){
		if (instance == null) {
			instance = new PondDetailData();
		}
		return instance;
	}
	public PondDetailData(){}
	public PondDetailData(String jsonStr){
		fromJson(jsonStr);
	}
	public PondDetailData(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public PondDetailData fromJson(JSONObject j){
		if(j==null){
			return null;
		}
		// Assigned a new PondTable even when "info" is absent, since it is then built from null;
		// info is therefore non-null after a parse.
		this.info = new PondTable(j.optJSONObject("info"));
		try {
			// Rows are appended to the existing list. A non-object element throws; the rows parsed
			// before it are kept and pond_title is still read.
			JSONArray jsonArray = j.optJSONArray("info_item_list");
			if (jsonArray != null) {
				for(int i = 0; i < jsonArray.length(); i++) {
					JSONObject itemJSONObject = jsonArray.getJSONObject(i);
					LinkData itemData = new LinkData();
					itemData.fromJson(itemJSONObject);
					this.info_item_list.add(itemData);
				}
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		if(j.optString("pond_title")!=null){
			this.pond_title = j.optString("pond_title");
		}
		return this;
	}
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		try {
			if (this.info != null) {
				j.put("info", this.info.toJson());
			}
			JSONArray jsonArray = new JSONArray();
			for(int i = 0; i < this.info_item_list.size(); i++) {
				LinkData itemData = this.info_item_list.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				jsonArray.put(itemJSONObject);
			}
			// Always written, as an empty array when there are no rows.
			j.put("info_item_list", jsonArray);
			if (this.pond_title != null) {
				j.put("pond_title", this.pond_title);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}
	/**
	 * Replaces only the parts that are non-null in newData. The list and the table are shared by
	 * reference afterwards.
	 */
	public PondDetailData update(PondDetailData newData){
		if(newData.info!=null){
			this.info = newData.info;
		}
		if(newData.info_item_list!=null){
			this.info_item_list = newData.info_item_list;
		}
		if(newData.pond_title!=null){
			this.pond_title = newData.pond_title;
		}
		return this;
	}
}
