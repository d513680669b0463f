/*
 * Holds a latitude/longitude pair plus paging parameters for a city-name lookup and maps them to
 * and from JSON. The coordinates stay strings throughout, and fromJson reads them with optString.
 * fromJson also always rebuilds pageParams from the nested object, and toJson nests
 * pageParams.toJson() under "pageParams". update overlays only the non-null fields from another
 * request.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CityGet_city_nameRequest extends BaseEntity {
    public String lat         ;//纬度
    public String lng         ;//经度
    public PageParamsData pageParams  ;


    public static CityGet_city_nameRequest instance;
    /**
     * The first call creates the object and every later call returns that same one, so values set
     * through it persist for all callers until they are overwritten.
     */
    public static CityGet_city_nameRequest getInstance() {
        if (instance == null) {
            instance = new CityGet_city_nameRequest();
        }
        return instance;
    }


    public CityGet_city_nameRequest() {
    }

    public CityGet_city_nameRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public CityGet_city_nameRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public CityGet_city_nameRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }

        if (message.optString("lat") != null){
            this.lat = message.optString("lat");
        }
        if (message.optString("lng") != null){
            this.lng = message.optString("lng");
        }


        // This runs even when the key is absent; optJSONObject then yields null, and that null
        // goes to the PageParamsData constructor, replacing any earlier pageParams.
        this.pageParams = new PageParamsData(message.optJSONObject("pageParams"));


        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            if(this.lat != null){ jsonObject.put("lat", this.lat); }
            if(this.lng != null){ jsonObject.put("lng", this.lng); }



            if (this.pageParams != null){
                jsonObject.put("pageParams", this.pageParams.toJson());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CityGet_city_nameRequest update(CityGet_city_nameRequest from) {
        if(from.lat != null){ this.lat = from.lat; }
        if(from.lng != null){ this.lng = from.lng; }

        if (from.pageParams != null){
            this.pageParams = from.pageParams;
        }
        return this;
    }

}
