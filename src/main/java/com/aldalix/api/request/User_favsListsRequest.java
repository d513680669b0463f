/*
 * Holds a favourites-list request made of two user id strings and a paging object. fromJson fills
 * the fields from JSON, toJson writes the non-null fields back, and update merges another
 * request's non-null fields into this one.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *用于获取指定用户收藏列表list
 */
public class User_favsListsRequest extends BaseEntity{
	
	public static User_favsListsRequest instance;
	
	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call. The field is public, so callers can also replace the shared instance directly.
	 */
	public static User_favsListsRequest getInstance() {
		if(instance == null) {
			instance  = new User_favsListsRequest();
		}
		return instance;
	}	
	
	/**用户id*/ 
	public String favs_uid;
	/**分页参数*/ 
	public PageParamsData pageParams; 
	/**用户id*/ 
	public String uid;

	public User_favsListsRequest(){}

	public User_favsListsRequest(JSONObject jObj){
	 	fromJson(jObj);
	}

	public User_favsListsRequest(String strJson){
	 	fromJson(strJson);
	}

	public User_favsListsRequest fromJson(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}
		// org.json's optString returns an empty string for a missing key, so this test always
		// passes. An absent "favs_uid" therefore becomes "" rather than staying null.
		if(jObj.optString("favs_uid") != null) {
			this.favs_uid = jObj.optString("favs_uid");
		}
		// The paging object is constructed even when "pageParams" is absent. In that case its
		// constructor receives null from optJSONObject.
		this.pageParams = new PageParamsData(jObj.optJSONObject("pageParams"));
		if(jObj.optString("uid") != null) {
			this.uid = jObj.optString("uid");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
	      	if(this.favs_uid != null) {
				jObj.put("favs_uid", this.favs_uid);
								  }
			if(this.pageParams != null) {
				jObj.put("pageParams", this.pageParams.toJson());
			}
			if(this.uid != null) {
				jObj.put("uid", this.uid);
								  }
		} catch (JSONException e) {
	      	e.printStackTrace();
	    }
	    return jObj;
	}

	public User_favsListsRequest update(User_favsListsRequest newObj){
		if(newObj.favs_uid != null) {
			this.favs_uid = newObj.favs_uid;
		}
		if(newObj.pageParams != null) {
			this.pageParams = newObj.pageParams;
		}
		if(newObj.uid != null) {
			this.uid = newObj.uid;
		}
		return this;
	}

}
