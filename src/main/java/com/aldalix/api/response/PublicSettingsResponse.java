/*
 * Carries a PublicSettingsData payload plus result and status strings between JSON and Java
 * fields. Callers construct it from a JSONObject or a string, which routes into fromJson, then
 * read the public fields. They can rebuild JSON with toJson or fold in newer values with update.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PublicSettingsData;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicSettingsResponse extends BaseEntity {

    public static PublicSettingsResponse instance;
    public static PublicSettingsResponse getInstance() {
        if (instance == null) {
            instance = new PublicSettingsResponse();
        }
        return instance;
    }

    public PublicSettingsData data;
    public String result;
    public String status;

    public PublicSettingsResponse() {}

    public PublicSettingsResponse(JSONObject json) {
        this.fromJson(json);
    }

    public PublicSettingsResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public PublicSettingsResponse fromJson(JSONObject json) {
        if(json == null) return null;

        // Runs before the string fields and regardless of whether they are present; a missing
        // "data" key still yields a PublicSettingsData built from null.
        this.data = new PublicSettingsData(json.optJSONObject("data"));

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
            if(this.data != null) json.put("data", this.data.toJson());

            if(this.result != null) json.put("result", this.result);

            if(this.status != null) json.put("status", this.status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public PublicSettingsResponse update(PublicSettingsResponse obj){
        // Only non-null fields of obj win, so a field obj leaves null keeps this object's value;
        // returning this allows chaining.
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
