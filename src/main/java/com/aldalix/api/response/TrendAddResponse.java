/*
 * Holds a TrendAddData payload with result and status strings and converts it to and from
 * org.json. fromJson fills the fields from a JSONObject, toJson emits only fields that are
 * non-null, and update merges the non-null fields of another response.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.TrendAddData;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendAddResponse extends BaseEntity {

    public static TrendAddResponse instance;
    public static TrendAddResponse getInstance() {
        // Created lazily on the first request and then shared through the public static field.
        if (instance == null) {
            instance = new TrendAddResponse();
        }
        return instance;
    }

    public TrendAddData data;
    public String result;
    public String status;

    public TrendAddResponse() {}

    public TrendAddResponse(JSONObject json) {
        this.fromJson(json);
    }

    public TrendAddResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public TrendAddResponse fromJson(JSONObject json) {
        // Null input leaves the fields unchanged and returns null instead of this.
        if(json == null) return null;

        this.data = new TrendAddData(json.optJSONObject("data"));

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
            // A JSONException is only printed; the JSONObject is returned with whichever keys were
            // added before it.
            e.printStackTrace();
        }

        return json;
    }

    public TrendAddResponse update(TrendAddResponse obj){
        // Copies the reference, not the contents, so later edits to data are seen through both
        // responses.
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
