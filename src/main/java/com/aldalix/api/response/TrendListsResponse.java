/*
 * Parses and serialises a reply holding a TrendListsData payload with result and status strings.
 * fromJson reads the three keys and hands "data" to the payload class. toJson writes them back
 * using the payload's own toJson, and update overlays non-null fields from another response and
 * returns this.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.TrendListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendListsResponse extends BaseEntity {

    public static TrendListsResponse instance;
    public static TrendListsResponse getInstance() {
        // Lazy accessor that builds the shared instance on first use and returns it afterwards.
        if (instance == null) {
            instance = new TrendListsResponse();
        }
        return instance;
    }

    public TrendListsData data;
    public String result;
    public String status;

    public TrendListsResponse() {}

    public TrendListsResponse(JSONObject json) {
        this.fromJson(json);
    }

    public TrendListsResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public TrendListsResponse fromJson(JSONObject json) {
        if(json == null) return null;

        // Even a missing or non-object "data" produces a new TrendListsData, constructed from
        // null.
        this.data = new TrendListsData(json.optJSONObject("data"));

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
            // Only set fields are written; a JSONException is printed and the partial object is
            // returned.
            if(this.data != null) json.put("data", this.data.toJson());

            if(this.result != null) json.put("result", this.result);

            if(this.status != null) json.put("status", this.status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public TrendListsResponse update(TrendListsResponse obj){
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
