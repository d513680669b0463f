/*
 * Holds one level record as seven string fields and converts it to and from org.json objects.
 * fromJson reads every key, toJson writes only non-null fields, and update copies another
 * instance's non-null fields over this one's. getInstance lazily creates one shared object and
 * returns that same object on every later call.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

   public class User_levelTable extends BaseEntity{
   
   	/**
   	 * min, max, rates and express_price are kept as text; no numeric range or order between min
   	 * and max is checked here.
   	 */
   	public String express_price;
   
   	public String id;
   
   	public String is_default;
   
   	public String max;
   
   	public String min;
   
   	public String rates;
   
   	public String title;
   
   
       public static User_levelTable instance = null;
   
       public User_levelTable(){
           super();
       }
   
   	public static User_levelTable getInstance() {
   		if (instance == null) {
   			instance = new User_levelTable();
   		}
   		return instance;
   	}
   
   	public String getShortName(){
   		return "user_level";
   	}
   
   	public  User_levelTable(JSONObject jsonObject) {
           super();
           fromJson(jsonObject);
       }
   
       public User_levelTable(String jsonStr) {
           super();
           fromJson(jsonStr);
       }
   
       @Override
       public User_levelTable fromJson(JSONObject jsonObject) {
   		// Null input returns null and leaves every field unchanged.
   		if (jsonObject == null) return null;
   
   		// optString returns an empty string for a missing key, so every field is overwritten on
   		// each call, even when its key is absent.
   		if(jsonObject.optString("express_price") != null){
   			express_price = jsonObject.optString("express_price");
   		}
   		if(jsonObject.optString("id") != null){
   			id = jsonObject.optString("id");
   		}
   		if(jsonObject.optString("is_default") != null){
   			is_default = jsonObject.optString("is_default");
   		}
   		if(jsonObject.optString("max") != null){
   			max = jsonObject.optString("max");
   		}
   		if(jsonObject.optString("min") != null){
   			min = jsonObject.optString("min");
   		}
   		if(jsonObject.optString("rates") != null){
   			rates = jsonObject.optString("rates");
   		}
   		if(jsonObject.optString("title") != null){
   			title = jsonObject.optString("title");
   		}
   
   		return this;
   	}
   
   	/**
   	 * Convert into a JsonObject
   	 * @return Object - JsonObject
   	 */
       @Override
       public JSONObject toJson() {
           JSONObject jsonObject = new JSONObject();
           try {
   			// Skipping null fields keeps unset values out of the output instead of writing JSON
   			// null.
   			if(express_price != null){
   	        	jsonObject.put("express_price", express_price);
   			}
   			if(id != null){
   	        	jsonObject.put("id", id);
   			}
   			if(is_default != null){
   	        	jsonObject.put("is_default", is_default);
   			}
   			if(max != null){
   	        	jsonObject.put("max", max);
   			}
   			if(min != null){
   	        	jsonObject.put("min", min);
   			}
   			if(rates != null){
   	        	jsonObject.put("rates", rates);
   			}
   			if(title != null){
   	        	jsonObject.put("title", title);
   			}
   
           } catch (JSONException e) {
               e.printStackTrace();
           }
           return jsonObject;
       }
   
   	/**
   	 * Only non-null fields of obj replace this one's: obj.min = "0" with obj.max = null changes
   	 * min to "0" and keeps max. A null obj throws NullPointerException.
   	 */
   	public User_levelTable update(User_levelTable obj) {
   
   		if(obj.express_price != null  ){
   			this.express_price = obj.express_price;
   		}
   		if(obj.id != null  ){
   			this.id = obj.id;
   		}
   		if(obj.is_default != null  ){
   			this.is_default = obj.is_default;
   		}
   		if(obj.max != null  ){
   			this.max = obj.max;
   		}
   		if(obj.min != null  ){
   			this.min = obj.min;
   		}
   		if(obj.rates != null  ){
   			this.rates = obj.rates;
   		}
   		if(obj.title != null  ){
   			this.title = obj.title;
   		}
   		return this;
   	}
   }
