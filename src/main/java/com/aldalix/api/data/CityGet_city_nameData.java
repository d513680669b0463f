/*
 * Maps a paged reply holding a city name, a list of cities and page information, converting the
 * "list" array element by element into CityTable objects both ways; update copies over only the
 * parts another reply has set.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.CityTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市名和城市列表
 */
public class CityGet_city_nameData extends BaseEntity {

	public static CityGet_city_nameData instance;
	public static CityGet_city_nameData getInstance(){
		if(instance == null){
			instance = new CityGet_city_nameData();
		}
		return instance;
	}
	public CityGet_city_nameData(){
	}
	public CityGet_city_nameData(String json){
		fromJson(json);
	}
	public CityGet_city_nameData(JSONObject json){
		fromJson(json);
	}

	public String city_name;
	public ArrayList<CityTable> list = new ArrayList<CityTable>();
	public PageInfoData pageInfo;

	@Override
	public CityGet_city_nameData fromJson(JSONObject json) {
		if(json == null) return null;
		// A missing city_name becomes an empty string through optString, not null.
		this.city_name = json.optString("city_name");
		try{
			JSONArray array = json.optJSONArray("list");
			if(array != null){
				for(int i=0;i<array.length();i++){
					CityTable item = new CityTable();
					// A non-object element throws out of the loop, so only the elements before it
					// are kept; pageInfo below is still read because it sits outside the try.
					item.fromJson(array.getJSONObject(i));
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
			if(city_name != null){
				json.put("city_name", city_name);
			}
			JSONArray listArray = new JSONArray();
			for(CityTable item : list){
				listArray.put(item.toJson());
			}
			json.put("list", listArray);
			if(pageInfo != null){
				json.put("pageInfo", pageInfo.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public CityGet_city_nameData update(CityGet_city_nameData newData){
		if(newData.city_name != null){
			this.city_name = newData.city_name;
		}
		if(newData.list != null){
			// The list is taken by reference, so both objects share the same ArrayList afterwards.
			this.list = newData.list;
		}
		if(newData.pageInfo != null){
			this.pageInfo = newData.pageInfo;
		}
		return this;
	}
}
