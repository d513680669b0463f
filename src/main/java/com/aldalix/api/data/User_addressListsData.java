/*
 * Holds one page of address records plus paging info and converts them to and from JSON. fromJson
 * appends each element of "list" as a User_addressTable and builds PageInfoData from "pageInfo".
 * toJson always writes the list and writes pageInfo only when set, and update replaces fields with
 * the other instance's non-null ones.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.User_addressTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User_addressListsData extends BaseEntity{
	public ArrayList<User_addressTable> list = new ArrayList<User_addressTable>();
	public PageInfoData pageInfo;


	
	public User_addressListsData() {
	}
	
	public User_addressListsData(String data){
    	super();
    	fromJson(data);
    }
	   
    public User_addressListsData(JSONObject jsonObject){
        super();
        fromJson(jsonObject);
    }
	
	public static User_addressListsData instance;
	/**
	 * Returns one shared instance created on first use; since fromJson appends, parsing a second
	 * page into it keeps the first page's items too.
	 */
	public static User_addressListsData getInstance(){
		if(instance==null)
			instance =new User_addressListsData();
		return instance;
	}
	
	@Override
	public User_addressListsData fromJson(JSONObject jsonObject) {
		if (jsonObject == null) return null;
		User_addressListsData result = this;
		//list(array)
        try {
      	  	// A missing or non-array "list" skips parsing; a non-object element stops the loop at
      	  	// that index, keeping the items added before it.
      	  	JSONArray listArray = jsonObject.optJSONArray("list");
      	  	if(null!=listArray){
	      	  	for(int loop = 0; loop < listArray.length(); loop++ ) {
	      	  		JSONObject subItemObject = listArray.getJSONObject(loop);
	      	  		User_addressTable subItem = new User_addressTable();
	      	  		subItem.fromJson(subItemObject);
	      	  		this.list.add(subItem);
	      	  	}
      	  	}
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}

		//pageInfo(object)
		this.pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));
		return result;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		JSONArray itemJSONArray = null;
		JSONObject itemJSONObject = null;
		try {
			itemJSONArray =new JSONArray();
			for(int c=0;c<this.list.size();c++){
				User_addressTable itemData= this.list.get(c);
				itemJSONObject= itemData.toJson();
				itemJSONArray.put(itemJSONObject);
			}
			jsonObject.put("list", itemJSONArray);
			
			if(this.pageInfo != null){
				jsonObject.put("pageInfo", this.pageInfo.toJson());
			}
			
		} catch (JSONException e) {
		    e.printStackTrace();
		}		
		return jsonObject;
	}

	public User_addressListsData update(User_addressListsData obj) {
        //list(array)
		User_addressListsData result = this;
		if(obj.list != null){
			// Shares the other instance's list rather than copying its items.
			this.list = obj.list;
		}
        //pageInfo(object)		
		if(obj.pageInfo != null){
			this.pageInfo = obj.pageInfo;
		}
		return result;
	}
	
}
