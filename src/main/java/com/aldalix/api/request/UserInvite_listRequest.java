/*
 * Carries only a nested paging object for the request that lists invitations. fromJson always
 * builds a new PageParamsData from the pageParams key, toJson nests that object's own JSON, and
 * update takes over a non-null paging reference from another request. getInstance keeps one lazily
 * created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/***
*
* 邀请列表
*/
public class UserInvite_listRequest extends BaseEntity {
	static public UserInvite_listRequest instance = null;
	public static UserInvite_listRequest getInstance()
	{
		if (instance==null)
			instance = new UserInvite_listRequest();
		return instance;
	}
	public PageParamsData pageParams;
	public UserInvite_listRequest()
	{
	}
	public UserInvite_listRequest(JSONObject obj)
	{
		this.fromJson(obj);
	}
	public UserInvite_listRequest(String content){
		this.fromJson(content);
	}
	// from JSON
	public UserInvite_listRequest fromJson(JSONObject obj){
		if (obj == null)
			return null;
		// Assigned even when the key is absent, because optJSONObject then gives null and the
		// constructor still runs, so after fromJson pageParams is never null and toJson always
		// writes it.
		this.pageParams = new PageParamsData(obj.optJSONObject("pageParams"));
		return this;
	}
	//  to JSON
	public JSONObject toJson(){
		JSONObject obj = new JSONObject();
		try {
			if(this.pageParams !=null) obj.put("pageParams", this.pageParams.toJson());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	//update
	public UserInvite_listRequest update(UserInvite_listRequest obj)
	{
		// The reference is shared rather than copied, so both requests then use the same
		// PageParamsData object.
		if (obj.pageParams !=null)
			this.pageParams = obj.pageParams;
		return this;
	}
}
