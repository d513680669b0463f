/*
 * Maps a reply holding one current city and a list of cities: fromJson reads the "city" object and
 * each "list" element into CityTable objects, toJson writes them back the same way, and update
 * swaps in the non-null parts of another reply.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.CityTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前地点和城市列表
 */
public class CityCity_locationData extends BaseEntity {

	public static CityCity_locationData instance;
	public static CityCity_locationData getInstance(){
		if(instance == null){
			instance = new CityCity_locationData();
		}
		return instance;
	}
	public CityCity_locationData(){
	}
	public CityCity_locationData(String json){
		fromJson(json);
	}
	public CityCity_locationData(JSONObject json){
		fromJson(json);
	}

	public CityTable city;
	public ArrayList<CityTable> list = new ArrayList<CityTable>();

	@Override
	public CityCity_locationData fromJson(JSONObject json) {
		if(json == null) return null;
		// The city is built from whatever optJSONObject returns, including null when the key is
		// missing.
		this.city = new CityTable(json.optJSONObject("city"));
		try{
			JSONArray array = json.optJSONArray("list");
			if(array != null){
				for(int i=0;i<array.length();i++){
					CityTable item = new CityTable();
					// getJSONObject throws when an element is not an object; the catch sits
					// outside the loop, so reading stops there and the items read before that
					// element stay in the list.
					item.fromJson(array.getJSONObject(i));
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
			if(city != null){
				json.put("city", city.toJson());
			}
			JSONArray listArray = new JSONArray();
			for(CityTable item : list){
				listArray.put(item.toJson());
			}
			// The list key is always written, as an empty array when there are no items.
			json.put("list", listArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public CityCity_locationData update(CityCity_locationData newData){
		if(newData.city != null){
			this.city = newData.city;
		}
		if(newData.list != null){
			this.list = newData.list;
		}
		return this;
	}
}
