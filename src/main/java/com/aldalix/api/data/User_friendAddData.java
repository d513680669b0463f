/*
 * Parses and emits a single "is_friend" string, and update copies it from another instance unless
 * that value is null.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_friendAddData extends BaseEntity{
	public String is_friend;


	
	public User_friendAddData() {
	}
	
	public static User_friendAddData instance;
	/**
	 * Lazily creates the one shared instance.
	 */
	public static User_friendAddData getInstance(){
		if(instance==null)
			instance =new User_friendAddData();
		return instance;
	}
	   
    public User_friendAddData(JSONObject jsonObject){
        super();
        fromJson(jsonObject);
    }
    
    public User_friendAddData(String data){
    	super();
    	fromJson(data);
    }
	
	@Override
	public User_friendAddData fromJson(JSONObject jsonObject) {
		if (jsonObject == null) return null;
		User_friendAddData result = this;
		//is_friend(string)		   
		if(jsonObject.optString("is_friend") != null){
			this.is_friend = jsonObject.optString("is_friend");
		}

		return result;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(this.is_friend != null){
				jsonObject.put("is_friend", this.is_friend);
			}
			
		} catch (JSONException e) {
		    e.printStackTrace();
		}		
		return jsonObject;
	}

	public User_friendAddData update(User_friendAddData obj) {
        //is_friend(string)	  
		User_friendAddData result = this;
		// A null obj throws NullPointerException.
		if(obj.is_friend != null){
			this.is_friend = obj.is_friend;
		}
		return result;
	}
	
}
