/*
 * Carries a title and value pair read from and written to JSON. fromJson takes both strings,
 * toJson writes each one that is non-null, and update copies each non-null field from another
 * instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Weather_itemData extends BaseEntity{
	public String title;
	public String value;


	
	public Weather_itemData() {
	}
	
	public static Weather_itemData instance;
	public static Weather_itemData getInstance(){
		if(instance==null)
			instance =new Weather_itemData();
		return instance;
	}
	   
    public Weather_itemData(JSONObject jsonObject){
        super();
        fromJson(jsonObject);
    }
    
    public Weather_itemData(String data){
    	super();
    	fromJson(data);
    }
	
	@Override
	public Weather_itemData fromJson(JSONObject jsonObject) {
		if (jsonObject == null) return null;
		Weather_itemData result = this;
		//title(string)		   
		if(jsonObject.optString("title") != null){
			this.title = jsonObject.optString("title");
		}
		//value(string)		   
		if(jsonObject.optString("value") != null){
			this.value = jsonObject.optString("value");
		}

		return result;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(this.title != null){
				jsonObject.put("title", this.title);
			}
			
			if(this.value != null){
				jsonObject.put("value", this.value);
			}
			
		} catch (JSONException e) {
		    e.printStackTrace();
		}		
		return jsonObject;
	}

	public Weather_itemData update(Weather_itemData obj) {
        //title(string)	  
		Weather_itemData result = this;
		// Each field is checked on its own, so an obj with only title set leaves value as it was.
		if(obj.title != null){
			this.title = obj.title;
		}
        //value(string)	  		
		if(obj.value != null){
			this.value = obj.value;
		}
		return result;
	}
	
}
