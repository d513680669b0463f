/*
 * Builds the paging parameters and parent ID for a city-list request and converts them to and from
 * JSON. fromJson replaces pageParams with a fresh PageParamsData and reads pid as a string. toJson
 * omits null fields, and update copies only the non-null fields of another request into this one.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListsRequest extends BaseEntity {
    public PageParamsData pageParams  ;
    public String pid         ;//父级ID


    public static CityListsRequest instance;
    public static CityListsRequest getInstance() {
        if (instance == null) {
            instance = new CityListsRequest();
        }
        return instance;
    }


    public CityListsRequest() {
    }

    public CityListsRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public CityListsRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public CityListsRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }


        // This always assigns a new object; a missing "pageParams" key passes null to the
        // constructor.
        this.pageParams = new PageParamsData(message.optJSONObject("pageParams"));

        if (message.optString("pid") != null){
            this.pid = message.optString("pid");
        }


        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {


            if (this.pageParams != null){
                jsonObject.put("pageParams", this.pageParams.toJson());
            }
            if(this.pid != null){ jsonObject.put("pid", this.pid); }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CityListsRequest update(CityListsRequest from) {
        if (from.pageParams != null){
            // This assigns the same reference, so both requests then share one PageParamsData and
            // changes made through either show in both.
            this.pageParams = from.pageParams;
        }
        if(from.pid != null){ this.pid = from.pid; }

        return this;
    }

}
