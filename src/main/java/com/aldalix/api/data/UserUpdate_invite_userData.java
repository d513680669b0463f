/*
 * Wraps a single user object for JSON: fromJson builds a UserTable from the "user" key, toJson
 * writes it back when set, and update takes the other instance's user if it is not null.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdate_invite_userData extends BaseEntity{
	public UserTable user;


	
	public UserUpdate_invite_userData() {
	}
	
	public static UserUpdate_invite_userData instance;
	public static UserUpdate_invite_userData getInstance(){
		if(instance==null)
			instance =new UserUpdate_invite_userData();
		return instance;
	}
	   
    public UserUpdate_invite_userData(JSONObject jsonObject){
        super();
        fromJson(jsonObject);
    }
    
    public UserUpdate_invite_userData(String data){
    	super();
    	fromJson(data);
    }
	
	@Override
	public UserUpdate_invite_userData fromJson(JSONObject jsonObject) {
		if (jsonObject == null) return null;
		UserUpdate_invite_userData result = this;
		//user(object)
		this.user = new UserTable(jsonObject.optJSONObject("user"));
		return result;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(this.user != null){
				jsonObject.put("user", this.user.toJson());
			}
		} catch (JSONException e) {
		    e.printStackTrace();
		}		
		return jsonObject;
	}

	public UserUpdate_invite_userData update(UserUpdate_invite_userData obj) {
		UserUpdate_invite_userData result = this;
        //user(object)		
		if(obj.user != null){
			this.user = obj.user;
		}
		return result;
	}
	
}
