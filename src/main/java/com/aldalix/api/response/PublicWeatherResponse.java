/*
 * Represents a reply whose "data" object becomes a PublicWeatherData and whose result and status
 * become strings. fromJson and toJson use the same three keys in the same order. update copies
 * non-null fields from another response into this one and returns this.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PublicWeatherData;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicWeatherResponse extends BaseEntity {

    public static PublicWeatherResponse instance;
    /**
     * Lazy accessor for a single shared instance stored in a public static field.
     */
    public static PublicWeatherResponse getInstance() {
        if (instance == null) {
            instance = new PublicWeatherResponse();
        }
        return instance;
    }

    public PublicWeatherData data;
    public String result;
    public String status;

    public PublicWeatherResponse() {}

    public PublicWeatherResponse(JSONObject json) {
        this.fromJson(json);
    }

    public PublicWeatherResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public PublicWeatherResponse fromJson(JSONObject json) {
        // With null input nothing is set and null is returned; the constructors discard that
        // return value.
        if(json == null) return null;

        this.data = new PublicWeatherData(json.optJSONObject("data"));

        if(json.optString("result")!=null){
            // optString returns "" when the key is absent, so parsing a non-null object never
            // leaves result null.
            this.result = json.optString("result");
        }

        if(json.optString("status")!=null){
            this.status = json.optString("status");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.data != null) json.put("data", this.data.toJson());

            if(this.result != null) json.put("result", this.result);

            if(this.status != null) json.put("status", this.status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public PublicWeatherResponse update(PublicWeatherResponse obj){
        if(obj.data != null){
            this.data = obj.data;
        }

        if(obj.result != null){
            this.result = obj.result;
        }

        if(obj.status != null){
            this.status = obj.status;
        }

        return this;
    }
}
