/*
 * Converts request paging and sorting parameters (order, order_by, page, perPage) between JSON and
 * string fields. fromJson reads them, toJson writes the non-null ones, and update overlays another
 * instance's non-null values. getInstance lazily creates a single static shared instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PageParamsData extends BaseEntity {

	public static PageParamsData instance = null;

	public String order;
	public String order_by;
	public String page;
	public String perPage;
	public static PageParamsData getInstance(){
		if (instance == null) {
			instance = new PageParamsData();
		}
		return instance;
	}
	public PageParamsData(){}
	public PageParamsData(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public PageParamsData(String jsonStr){
		fromJson(jsonStr);
	}
	/**
	 * Null input returns null. Otherwise each key is read with optString, so an absent key sets
	 * its field to an empty string.
	 */
	public PageParamsData fromJson(JSONObject j){
		if(j==null){
			return null;
		}
		if(j.optString("order")!=null){
			this.order = j.optString("order");
		}
		if(j.optString("order_by")!=null){
			this.order_by = j.optString("order_by");
		}
		if(j.optString("page")!=null){
			this.page = j.optString("page");
		}
		if(j.optString("perPage")!=null){
			this.perPage = j.optString("perPage");
		}
		return this;
	}
	/**
	 * Fields left null are omitted, so callers can set only page and perPage and send nothing for
	 * the sort keys.
	 */
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		try {
			if (this.order != null) {
				j.put("order", this.order);
			}
			if (this.order_by != null) {
				j.put("order_by", this.order_by);
			}
			if (this.page != null) {
				j.put("page", this.page);
			}
			if (this.perPage != null) {
				j.put("perPage", this.perPage);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}
	/**
	 * Copies the non-null parameters of newData into this instance and returns this instance.
	 */
	public PageParamsData update(PageParamsData newData){
		if(newData.order!=null){
			this.order = newData.order;
		}
		if(newData.order_by!=null){
			this.order_by = newData.order_by;
		}
		if(newData.page!=null){
			this.page = newData.page;
		}
		if(newData.perPage!=null){
			this.perPage = newData.perPage;
		}
		return this;
	}
}
