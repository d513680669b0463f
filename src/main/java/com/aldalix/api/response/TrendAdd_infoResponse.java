/*
 * Converts the reply that carries a TrendAdd_infoData payload plus result and status strings. The
 * payload is parsed and serialised by its own class, while this class handles the top-level keys.
 * Null fields are skipped on output, and update merges other instances into this one.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.TrendAdd_infoData;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendAdd_infoResponse extends BaseEntity {

    public static TrendAdd_infoResponse instance;
    public static TrendAdd_infoResponse getInstance() {
        if (instance == null) {
            instance = new TrendAdd_infoResponse();
        }
        return instance;
    }

    public TrendAdd_infoData data;
    public String result;
    public String status;

    public TrendAdd_infoResponse() {}

    public TrendAdd_infoResponse(JSONObject json) {
        this.fromJson(json);
    }

    public TrendAdd_infoResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public TrendAdd_infoResponse fromJson(JSONObject json) {
        if(json == null) return null;

        // The payload is rebuilt on every parse, even if "data" is missing, so any previous data
        // object is dropped.
        this.data = new TrendAdd_infoData(json.optJSONObject("data"));

        if(json.optString("result")!=null){
            // An absent key assigns "", which is what optString returns for it.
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

    public TrendAdd_infoResponse update(TrendAdd_infoResponse obj){
        if(obj.data != null){
            this.data = obj.data;
        }

        // Skipping null keeps this object's value, but an empty string in obj still overwrites it.
        if(obj.result != null){
            this.result = obj.result;
        }

        if(obj.status != null){
            this.status = obj.status;
        }

        return this;
    }
}
