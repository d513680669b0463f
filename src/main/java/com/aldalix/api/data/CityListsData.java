/*
 * Maps a paged list of cities, the "list" array turned into CityTable objects and "pageInfo" into
 * a PageInfoData, and merges another such list into this one by replacing each part that is set.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.CityTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市列表 (省、市、区)
 */
public class CityListsData extends BaseEntity {

	public static CityListsData instance;
	public static CityListsData getInstance(){
		if(instance == null){
			instance = new CityListsData();
		}
		return instance;
	}
	public CityListsData(){
	}
	public CityListsData(String json){
		fromJson(json);
	}
	public CityListsData(JSONObject json){
		fromJson(json);
	}

	public ArrayList<CityTable> list = new ArrayList<CityTable>();
	public PageInfoData pageInfo;

	@Override
	public CityListsData fromJson(JSONObject json) {
		if(json == null) return null;
		try{
			// optJSONArray gives null for a missing or non-array value, which leaves the list
			// empty rather than failing.
			JSONArray array = json.optJSONArray("list");
			if(array != null){
				for(int i=0;i<array.length();i++){
					CityTable item = new CityTable();
					item.fromJson(array.getJSONObject(i));
					this.list.add(item);
				}
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		// Outside the try, so page information is read even when a list element fails to parse.
		this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			JSONArray listArray = new JSONArray();
			for(CityTable item : list){
				listArray.put(item.toJson());
			}
			// An empty list is written as an empty array rather than left out.
			json.put("list", listArray);
			if(pageInfo != null){
				json.put("pageInfo", pageInfo.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public CityListsData update(CityListsData newData){
		if(newData.list != null){
			this.list = newData.list;
		}
		if(newData.pageInfo != null){
			this.pageInfo = newData.pageInfo;
		}
		return this;
	}
}
