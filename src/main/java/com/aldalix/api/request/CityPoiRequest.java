/*
 * Carries a city, a search keyword and paging parameters for a point-of-interest query and maps
 * them to and from JSON. The two strings are read with optString and written only when non-null,
 * and pageParams travels as a nested object. update merges non-null values from another request,
 * so a partial request can refine a stored one such as the shared getInstance object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CityPoiRequest extends BaseEntity {
    public String city        ;
    public String keyword     ;
    public PageParamsData pageParams  ;


    public static CityPoiRequest instance;
    public static CityPoiRequest getInstance() {
        if (instance == null) {
            instance = new CityPoiRequest();
        }
        return instance;
    }


    public CityPoiRequest() {
    }

    public CityPoiRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public CityPoiRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public CityPoiRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }

        // A missing key yields an empty string from optString, so both string fields end up
        // non-null after parsing.
        if (message.optString("city") != null){
            this.city = message.optString("city");
        }
        if (message.optString("keyword") != null){
            this.keyword = message.optString("keyword");
        }


        this.pageParams = new PageParamsData(message.optJSONObject("pageParams"));


        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            if(this.city != null){ jsonObject.put("city", this.city); }
            if(this.keyword != null){ jsonObject.put("keyword", this.keyword); }


            if (this.pageParams != null){
                jsonObject.put("pageParams", this.pageParams.toJson());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CityPoiRequest update(CityPoiRequest from) {
        if(from.city != null){ this.city = from.city; }
        if(from.keyword != null){ this.keyword = from.keyword; }

        // This copies the reference, not the contents, so later edits to from.pageParams also
        // change this request.
        if (from.pageParams != null){
            this.pageParams = from.pageParams;
        }
        return this;
    }

}
