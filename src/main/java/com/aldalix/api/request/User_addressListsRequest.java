/*
 * Wraps paging parameters in a PageParamsData under the pageParams key and delegates their JSON
 * conversion to that class.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressListsRequest extends BaseEntity {
    public static User_addressListsRequest instance = null;
    public static User_addressListsRequest getInstance() {
        if (instance == null) instance = new User_addressListsRequest();
        return instance;
    }
    
    public User_addressListsRequest() {
        super();
    }

    public User_addressListsRequest(JSONObject json) {
        fromJson(json);
    }

    public User_addressListsRequest(String json) {
        fromJson(json);
    }

    @Override
    public User_addressListsRequest fromJson(JSONObject json) {
        if (json == null)
            return null;
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.pageParams != null)
                json.put("pageParams", this.pageParams.toJson());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Assigns the reference, so both requests then share one PageParamsData, and changes made
     * through either are seen by the other.
     */
    public User_addressListsRequest update(User_addressListsRequest o) {
        if (o.pageParams != null)
            this.pageParams = o.pageParams;
        return this;
    }

    public PageParamsData pageParams;
}
