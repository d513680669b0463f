/*
 * Converts paging results between JSON and string fields: a fetch-all flag, the current page, the
 * page size, the total and the page count. fromJson fills the fields, toJson writes the non-null
 * ones, and update overlays non-null values from another instance. getInstance lazily creates a
 * single static shared instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PageInfoData extends BaseEntity {

	public static PageInfoData instance = null;

	public String isFetchAll;
	public String page;
	public String perPage;
	public String total;
	public String totalPage;
	public static PageInfoData getInstance(){
		if (instance == null) {
			instance = new PageInfoData();
		}
		return instance;
	}
	public PageInfoData(){}
	public PageInfoData(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public PageInfoData(String jsonStr){
		fromJson(jsonStr);
	}
	/**
	 * All counts are stored as text. A missing key gives an empty string, so Integer.parseInt on
	 * total fails for a response that lacks it. Null input returns null and leaves the fields
	 * null.
	 */
	public PageInfoData fromJson(JSONObject j){
		if(j==null){
			return null;
		}
		if(j.optString("isFetchAll")!=null){
			this.isFetchAll = j.optString("isFetchAll");
		}
		if(j.optString("page")!=null){
			this.page = j.optString("page");
		}
		if(j.optString("perPage")!=null){
			this.perPage = j.optString("perPage");
		}
		if(j.optString("total")!=null){
			this.total = j.optString("total");
		}
		if(j.optString("totalPage")!=null){
			this.totalPage = j.optString("totalPage");
		}
		return this;
	}
	/**
	 * Only non-null fields are written; an object left empty by a null parse serializes as {}.
	 */
	public JSONObject toJson(){
		JSONObject j = new JSONObject();
		try {
			if (this.isFetchAll != null) {
				j.put("isFetchAll", this.isFetchAll);
			}
			if (this.page != null) {
				j.put("page", this.page);
			}
			if (this.perPage != null) {
				j.put("perPage", this.perPage);
			}
			if (this.total != null) {
				j.put("total", this.total);
			}
			if (this.totalPage != null) {
				j.put("totalPage", this.totalPage);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return j;
	}
	/**
	 * Replaces a value only when newData's field is non-null.
	 */
	public PageInfoData update(PageInfoData newData){
		if(newData.isFetchAll!=null){
			this.isFetchAll = newData.isFetchAll;
		}
		if(newData.page!=null){
			this.page = newData.page;
		}
		if(newData.perPage!=null){
			this.perPage = newData.perPage;
		}
		if(newData.total!=null){
			this.total = newData.total;
		}
		if(newData.totalPage!=null){
			this.totalPage = newData.totalPage;
		}
		return this;
	}
}
