/*
 * Reads and writes a single "is_favs" string from a JSON reply, with update copying it from
 * another instance when it is set.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsAddData extends BaseEntity{
	public String is_favs;


	
	public User_favsAddData() {
	}
	
	public static User_favsAddData instance;
	public static User_favsAddData getInstance(){
		if(instance==null)
			instance =new User_favsAddData();
		return instance;
	}
	   
    public User_favsAddData(JSONObject jsonObject){
        super();
        fromJson(jsonObject);
    }
    
    public User_favsAddData(String data){
    	super();
    	fromJson(data);
    }
	
	@Override
	public User_favsAddData fromJson(JSONObject jsonObject) {
		if (jsonObject == null) return null;
		User_favsAddData result = this;
		//is_favs(string)		   
		if(jsonObject.optString("is_favs") != null){
			this.is_favs = jsonObject.optString("is_favs");
		}

		return result;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			// Omitted only when the field is null, as on an instance built with the no-argument
			// constructor and never parsed.
			if(this.is_favs != null){
				jsonObject.put("is_favs", this.is_favs);
			}
			
		} catch (JSONException e) {
		    e.printStackTrace();
		}		
		return jsonObject;
	}

	public User_favsAddData update(User_favsAddData obj) {
        //is_favs(string)	  
		User_favsAddData result = this;
		if(obj.is_favs != null){
			this.is_favs = obj.is_favs;
		}
		return result;
	}
	
}
