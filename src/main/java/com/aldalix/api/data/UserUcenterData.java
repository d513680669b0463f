/*
 * Maps a user-center JSON response onto public fields and back. fromJson reads two arrays of
 * config items, a message time string and two nested objects; toJson writes them out again; update
 * copies non-null fields from another instance. Array items are appended to the lists created with
 * the object, so parsing into an instance that already holds items, such as the shared one from
 * getInstance, adds to them rather than replacing them.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserUcenterData extends BaseEntity{
	public ArrayList<Ucenter_config_itemData> config_list = new ArrayList<Ucenter_config_itemData>();
	public String last_message_time;
	public ArrayList<Ucenter_config_itemData> top_tab_list = new ArrayList<Ucenter_config_itemData>();
	public LinkData upgrade_link;
	public UserTable user;


	
	public UserUcenterData() {
	}
	
	public UserUcenterData(String data){
    	super();
    	fromJson(data);
    }
	   
    public UserUcenterData(JSONObject jsonObject){
        super();
        fromJson(jsonObject);
    }
	
	public static UserUcenterData instance;
	/**
	 * Lazily creates one shared instance on the first call and returns that same object
	 * afterwards; the public field can also be assigned directly.
	 */
	public static UserUcenterData getInstance(){
		if(instance==null)
			instance =new UserUcenterData();
		return instance;
	}
	
	@Override
	public UserUcenterData fromJson(JSONObject jsonObject) {
		// A null input returns null without touching any field; the constructors ignore this
		// return value, so the object keeps its defaults.
		if (jsonObject == null) return null;
		UserUcenterData result = this;
		//config_list(array)
        try {
      	  	// optJSONArray yields null when the key is missing or is not an array, which skips the
      	  	// loop. If an element is not an object, getJSONObject throws and the catch prints it,
      	  	// while the items added before that element stay in the list.
      	  	JSONArray config_listArray = jsonObject.optJSONArray("config_list");
      	  	if(null!=config_listArray){
	      	  	for(int loop = 0; loop < config_listArray.length(); loop++ ) {
	      	  		JSONObject subItemObject = config_listArray.getJSONObject(loop);
	      	  		Ucenter_config_itemData subItem = new Ucenter_config_itemData();
	      	  		subItem.fromJson(subItemObject);
	      	  		this.config_list.add(subItem);
	      	  	}
      	  	}
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}

		//last_message_time(string)		   
		if(jsonObject.optString("last_message_time") != null){
			this.last_message_time = jsonObject.optString("last_message_time");
		}
        //top_tab_list(array)
        try {
      	  	JSONArray top_tab_listArray = jsonObject.optJSONArray("top_tab_list");
      	  	if(null!=top_tab_listArray){
	      	  	for(int loop = 0; loop < top_tab_listArray.length(); loop++ ) {
	      	  		JSONObject subItemObject = top_tab_listArray.getJSONObject(loop);
	      	  		Ucenter_config_itemData subItem = new Ucenter_config_itemData();
	      	  		subItem.fromJson(subItemObject);
	      	  		this.top_tab_list.add(subItem);
	      	  	}
      	  	}
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}

		//upgrade_link(object)
		this.upgrade_link = new LinkData(jsonObject.optJSONObject("upgrade_link"));
		//user(object)
		this.user = new UserTable(jsonObject.optJSONObject("user"));
		
		return result;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		JSONArray itemJSONArray = null;
		JSONObject itemJSONObject = null;
		try {
			itemJSONArray =new JSONArray();
			// Both arrays are always written, as empty arrays when the lists are empty; the string
			// and the objects are written only when non-null.
			for(int c=0;c<this.config_list.size();c++){
				Ucenter_config_itemData itemData= this.config_list.get(c);
				itemJSONObject= itemData.toJson();
				itemJSONArray.put(itemJSONObject);
			}
			jsonObject.put("config_list", itemJSONArray);
			
			if(this.last_message_time != null){
				jsonObject.put("last_message_time", this.last_message_time);
			}
			
			itemJSONArray =new JSONArray();
			for(int c=0;c<this.top_tab_list.size();c++){
				Ucenter_config_itemData itemData= this.top_tab_list.get(c);
				itemJSONObject= itemData.toJson();
				itemJSONArray.put(itemJSONObject);
			}
			jsonObject.put("top_tab_list", itemJSONArray);
			
			if(this.upgrade_link != null){
				jsonObject.put("upgrade_link", this.upgrade_link.toJson());
			}
			
			if(this.user != null){
				jsonObject.put("user", this.user.toJson());
			}
			
		} catch (JSONException e) {
		    e.printStackTrace();
		}		
		return jsonObject;
	}

	public UserUcenterData update(UserUcenterData obj) {
        //config_list(array)
		UserUcenterData result = this;
		if(obj.config_list != null){
			// Assigns the reference, so both objects then share one list; a null obj throws
			// NullPointerException.
			this.config_list = obj.config_list;
		}
        //last_message_time(string)	  
		if(obj.last_message_time != null){
			this.last_message_time = obj.last_message_time;
		}
        //top_tab_list(array)		
		if(obj.top_tab_list != null){
			this.top_tab_list = obj.top_tab_list;
		}
        //upgrade_link(object)		
		if(obj.upgrade_link != null){
			this.upgrade_link = obj.upgrade_link;
		}
        //user(object)		
		if(obj.user != null){
			this.user = obj.user;
		}
		return result;
	}
	
}
