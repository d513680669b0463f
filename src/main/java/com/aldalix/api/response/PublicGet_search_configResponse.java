/*
 * Wraps the reply carrying a PublicGet_search_configData payload together with result and status
 * strings. Parsing and serialising are symmetric: fromJson builds the payload from the "data"
 * object and reads the two strings, and toJson writes the payload's own JSON and the strings when
 * set. update merges a second response into this one without clearing anything.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PublicGet_search_configData;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicGet_search_configResponse extends BaseEntity {

    public static PublicGet_search_configResponse instance;
    /**
     * Returns the one lazily built shared instance; only assigning the public field replaces it.
     */
    public static PublicGet_search_configResponse getInstance() {
        if (instance == null) {
            instance = new PublicGet_search_configResponse();
        }
        return instance;
    }

    public PublicGet_search_configData data;
    public String result;
    public String status;

    public PublicGet_search_configResponse() {}

    public PublicGet_search_configResponse(JSONObject json) {
        this.fromJson(json);
    }

    public PublicGet_search_configResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public PublicGet_search_configResponse fromJson(JSONObject json) {
        // Null input returns null with no field touched.
        if(json == null) return null;

        this.data = new PublicGet_search_configData(json.optJSONObject("data"));

        if(json.optString("result")!=null){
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
            // The nested data is serialised through its own toJson, so its key layout comes from
            // PublicGet_search_configData.
            if(this.data != null) json.put("data", this.data.toJson());

            if(this.result != null) json.put("result", this.result);

            if(this.status != null) json.put("status", this.status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public PublicGet_search_configResponse update(PublicGet_search_configResponse obj){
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
