/*
 * Holds one address record as a set of string fields and moves it to and from org.json objects.
 * The constructors that take JSON hand off to fromJson, which reads every field by key. toJson
 * writes back only the fields that are not null, and update merges another instance's non-null
 * fields into this one. getInstance creates one shared instance lazily and keeps it in a public
 * static field. Every field is a String, including the numeric-looking ids and the is_default
 * flag, so any parsing is left to callers.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

   public class User_addressTable extends BaseEntity{
   
   	/**
   	 * All eighteen fields start null and stay null until fromJson or update sets them; toJson
   	 * treats null as absent.
   	 */
   	public String add_time;
   
   	public String address;
   
   	public String area;
   
   	public String area_id;
   
   	public String city;
   
   	public String city_id;
   
   	public String country;
   
   	public String id;
   
   	public String is_default;
   
   	public String name;
   
   	public String province;
   
   	public String province_id;
   
   	public String remark;
   
   	public String status;
   
   	public String tele;
   
   	public String uid;
   
   	public String uname;
   
   	public String zipcode;
   
   
       /**
        * Shared object returned by getInstance; it is public, so any code can read or replace it,
        * and it is separate from objects built with the constructors.
        */
       public static User_addressTable instance = null;
   
       public User_addressTable(){
           super();
       }
   
   	public static User_addressTable getInstance() {
   		// Created on the first call only; later calls return that same object, so its fields carry
   		// whatever earlier callers set on it.
   		if (instance == null) {
   			instance = new User_addressTable();
   		}
   		return instance;
   	}
   
   	public String getShortName(){
   		return "user_address";
   	}
   
   	/**
   	 * If jsonObject is null, fromJson returns early and the new object keeps every field null,
   	 * since a constructor cannot pass on that null result.
   	 */
   	public  User_addressTable(JSONObject jsonObject) {
           super();
           fromJson(jsonObject);
       }
   
       public User_addressTable(String jsonStr) {
           super();
           fromJson(jsonStr);
       }
   
       @Override
       public User_addressTable fromJson(JSONObject jsonObject) {
   		// A null input leaves all fields as they were and returns null instead of this, so chained
   		// calls must check the result.
   		if (jsonObject == null) return null;
   
   		// optString yields an empty string, not null, for a missing key, so each check here passes
   		// and an absent key sets its field to an empty string, replacing any earlier value.
   		if(jsonObject.optString("add_time") != null){
   			add_time = jsonObject.optString("add_time");
   		}
   		if(jsonObject.optString("address") != null){
   			address = jsonObject.optString("address");
   		}
   		if(jsonObject.optString("area") != null){
   			area = jsonObject.optString("area");
   		}
   		if(jsonObject.optString("area_id") != null){
   			area_id = jsonObject.optString("area_id");
   		}
   		if(jsonObject.optString("city") != null){
   			city = jsonObject.optString("city");
   		}
   		if(jsonObject.optString("city_id") != null){
   			city_id = jsonObject.optString("city_id");
   		}
   		if(jsonObject.optString("country") != null){
   			country = jsonObject.optString("country");
   		}
   		if(jsonObject.optString("id") != null){
   			id = jsonObject.optString("id");
   		}
   		if(jsonObject.optString("is_default") != null){
   			is_default = jsonObject.optString("is_default");
   		}
   		if(jsonObject.optString("name") != null){
   			name = jsonObject.optString("name");
   		}
   		if(jsonObject.optString("province") != null){
   			province = jsonObject.optString("province");
   		}
   		if(jsonObject.optString("province_id") != null){
   			province_id = jsonObject.optString("province_id");
   		}
   		if(jsonObject.optString("remark") != null){
   			remark = jsonObject.optString("remark");
   		}
   		if(jsonObject.optString("status") != null){
   			status = jsonObject.optString("status");
   		}
   		if(jsonObject.optString("tele") != null){
   			tele = jsonObject.optString("tele");
   		}
   		if(jsonObject.optString("uid") != null){
   			uid = jsonObject.optString("uid");
   		}
   		if(jsonObject.optString("uname") != null){
   			uname = jsonObject.optString("uname");
   		}
   		if(jsonObject.optString("zipcode") != null){
   			zipcode = jsonObject.optString("zipcode");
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
   			// Null fields are left out instead of being written as JSON null, so an object filled
   			// by fromJson, which has no null fields, writes all eighteen keys.
   			if(add_time != null){
   	        	jsonObject.put("add_time", add_time);
   			}
   			if(address != null){
   	        	jsonObject.put("address", address);
   			}
   			if(area != null){
   	        	jsonObject.put("area", area);
   			}
   			if(area_id != null){
   	        	jsonObject.put("area_id", area_id);
   			}
   			if(city != null){
   	        	jsonObject.put("city", city);
   			}
   			if(city_id != null){
   	        	jsonObject.put("city_id", city_id);
   			}
   			if(country != null){
   	        	jsonObject.put("country", country);
   			}
   			if(id != null){
   	        	jsonObject.put("id", id);
   			}
   			if(is_default != null){
   	        	jsonObject.put("is_default", is_default);
   			}
   			if(name != null){
   	        	jsonObject.put("name", name);
   			}
   			if(province != null){
   	        	jsonObject.put("province", province);
   			}
   			if(province_id != null){
   	        	jsonObject.put("province_id", province_id);
   			}
   			if(remark != null){
   	        	jsonObject.put("remark", remark);
   			}
   			if(status != null){
   	        	jsonObject.put("status", status);
   			}
   			if(tele != null){
   	        	jsonObject.put("tele", tele);
   			}
   			if(uid != null){
   	        	jsonObject.put("uid", uid);
   			}
   			if(uname != null){
   	        	jsonObject.put("uname", uname);
   			}
   			if(zipcode != null){
   	        	jsonObject.put("zipcode", zipcode);
   			}
   
           } catch (JSONException e) {
               // The exception is only printed and the object built so far is returned, so callers
               // always get a non-null result.
               e.printStackTrace();
           }
           return jsonObject;
       }
   
   	/**
   	 * Each non-null field of obj overwrites the same field here, and null fields keep the current
   	 * value: with this.city = "A", obj.city = null and obj.name = "B", city stays "A" and name
   	 * becomes "B". Empty strings count as values and are copied. A null obj throws
   	 * NullPointerException on the first field access. Returns this, so calls can be chained.
   	 */
   	public User_addressTable update(User_addressTable obj) {
   
   		if(obj.add_time != null  ){
   			this.add_time = obj.add_time;
   		}
   		if(obj.address != null  ){
   			this.address = obj.address;
   		}
   		if(obj.area != null  ){
   			this.area = obj.area;
   		}
   		if(obj.area_id != null  ){
   			this.area_id = obj.area_id;
   		}
   		if(obj.city != null  ){
   			this.city = obj.city;
   		}
   		if(obj.city_id != null  ){
   			this.city_id = obj.city_id;
   		}
   		if(obj.country != null  ){
   			this.country = obj.country;
   		}
   		if(obj.id != null  ){
   			this.id = obj.id;
   		}
   		if(obj.is_default != null  ){
   			this.is_default = obj.is_default;
   		}
   		if(obj.name != null  ){
   			this.name = obj.name;
   		}
   		if(obj.province != null  ){
   			this.province = obj.province;
   		}
   		if(obj.province_id != null  ){
   			this.province_id = obj.province_id;
   		}
   		if(obj.remark != null  ){
   			this.remark = obj.remark;
   		}
   		if(obj.status != null  ){
   			this.status = obj.status;
   		}
   		if(obj.tele != null  ){
   			this.tele = obj.tele;
   		}
   		if(obj.uid != null  ){
   			this.uid = obj.uid;
   		}
   		if(obj.uname != null  ){
   			this.uname = obj.uname;
   		}
   		if(obj.zipcode != null  ){
   			this.zipcode = obj.zipcode;
   		}
   		return this;
   	}
   }
