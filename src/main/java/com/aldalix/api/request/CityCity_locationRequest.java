/*
 * Carries the city name for a city-location request and converts it to and from org.json objects.
 * fromJson copies the "city" key into the public field, and toJson writes it back only when it is
 * set. update merges non-null fields from another instance, and getInstance hands out one lazily
 * created shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CityCity_locationRequest extends BaseEntity {
    public String city        ;//用户所在城市名


    public static CityCity_locationRequest instance;
    public static CityCity_locationRequest getInstance() {
        if (instance == null) {
            instance = new CityCity_locationRequest();
        }
        return instance;
    }


    public CityCity_locationRequest() {
    }

    public CityCity_locationRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public CityCity_locationRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public CityCity_locationRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }

        // optString gives an empty string for a missing key, so after parsing city is non-null
        // even when the key is absent.
        if (message.optString("city") != null){
            this.city = message.optString("city");
        }



        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            if(this.city != null){ jsonObject.put("city", this.city); }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public CityCity_locationRequest update(CityCity_locationRequest from) {
        if(from.city != null){ this.city = from.city; }

        return this;
    }

}
