/*
 * Converts a paged list of users to and from JSON: "list" entries become UserTable objects
 * appended to the existing list, "pageInfo" becomes a PageInfoData, and toJson writes both back.
 * update overwrites each field with the other instance's value when that value is non-null,
 * sharing it rather than copying it.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User_friendListsData extends BaseEntity{
	public ArrayList<UserTable> list = new ArrayList<UserTable>();
	public PageInfoData pageInfo;


	
	public User_friendListsData() {
	}
	
	public User_friendListsData(String data){
    	super();
    	fromJson(data);
    }
	   
    public User_friendListsData(JSONObject jsonObject){
        super();
        fromJson(jsonObject);
    }
	
	public static User_friendListsData instance;
	public static User_friendListsData getInstance(){
		if(instance==null)
			instance =new User_friendListsData();
		return instance;
	}
	
	@Override
	public User_friendListsData fromJson(JSONObject jsonObject) {
		// Null input returns null and leaves the fields unchanged.
		if (jsonObject == null) return null;
		User_friendListsData result = this;
		//list(array)
        try {
      	  	// optJSONArray returns null for a missing or non-array key, so the loop is skipped; an
      	  	// element that is not an object throws and ends parsing at that index.
      	  	JSONArray listArray = jsonObject.optJSONArray("list");
      	  	if(null!=listArray){
	      	  	for(int loop = 0; loop < listArray.length(); loop++ ) {
	      	  		JSONObject subItemObject = listArray.getJSONObject(loop);
	      	  		UserTable subItem = new UserTable();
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
				UserTable itemData= this.list.get(c);
				itemJSONObject= itemData.toJson();
				itemJSONArray.put(itemJSONObject);
			}
			jsonObject.put("list", itemJSONArray);
			
			// pageInfo is null only on an instance never parsed or whose field was cleared, since
			// fromJson always assigns it.
			if(this.pageInfo != null){
				jsonObject.put("pageInfo", this.pageInfo.toJson());
			}
			
		} catch (JSONException e) {
		    e.printStackTrace();
		}		
		return jsonObject;
	}

	public User_friendListsData update(User_friendListsData obj) {
        //list(array)
		User_friendListsData result = this;
		if(obj.list != null){
			this.list = obj.list;
		}
        //pageInfo(object)		
		if(obj.pageInfo != null){
			this.pageInfo = obj.pageInfo;
		}
		return result;
	}
	
}
