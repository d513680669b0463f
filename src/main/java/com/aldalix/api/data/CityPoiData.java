/*
 * Maps a paged list of places, each "list" element read into a LocationData and "pageInfo" into a
 * PageInfoData; toJson writes the same keys back and update takes over each part another list has
 * set.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近或按关键字搜索的poi点列表
 */
public class CityPoiData extends BaseEntity {

	public static CityPoiData instance;
	public static CityPoiData getInstance(){
		if(instance == null){
			instance = new CityPoiData();
		}
		return instance;
	}
	public CityPoiData(){
	}
	public CityPoiData(String json){
		fromJson(json);
	}
	public CityPoiData(JSONObject json){
		fromJson(json);
	}

	public ArrayList<LocationData> list = new ArrayList<LocationData>();
	public PageInfoData pageInfo;

	@Override
	public CityPoiData fromJson(JSONObject json) {
		if(json == null) return null;
		try{
			JSONArray array = json.optJSONArray("list");
			if(array != null){
				for(int i=0;i<array.length();i++){
					LocationData item = new LocationData();
					item.fromJson(array.getJSONObject(i));
					// If an element is not a JSON object the exception leaves the loop at that
					// index, so for a three-element array with a bad second element only the first
					// place is kept.
					this.list.add(item);
				}
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			JSONArray listArray = new JSONArray();
			for(LocationData item : list){
				listArray.put(item.toJson());
			}
			json.put("list", listArray);
			// A null pageInfo is left out of the output, while the list key is always present.
			if(pageInfo != null){
				json.put("pageInfo", pageInfo.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public CityPoiData update(CityPoiData newData){
		if(newData.list != null){
			this.list = newData.list;
		}
		if(newData.pageInfo != null){
			this.pageInfo = newData.pageInfo;
		}
		return this;
	}
}
