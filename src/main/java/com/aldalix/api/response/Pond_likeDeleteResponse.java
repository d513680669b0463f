/*
 * Converts a reply of three plain strings (data, result, status) between org.json form and public
 * fields. Unlike the nested responses, data here is read with optString and written back
 * unchanged, so a round trip needs no helper class.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_likeDeleteResponse extends BaseEntity {

    public static Pond_likeDeleteResponse instance;
    public static Pond_likeDeleteResponse getInstance() {
        if (instance == null) {
            instance = new Pond_likeDeleteResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;

    public Pond_likeDeleteResponse() {}

    public Pond_likeDeleteResponse(JSONObject json) {
        this.fromJson(json);
    }

    public Pond_likeDeleteResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public Pond_likeDeleteResponse fromJson(JSONObject json) {
        // A null argument leaves this untouched and returns null, so callers chaining on the
        // result must check it.
        if(json == null) return null;

        if(json.optString("data")!=null){
            this.data = json.optString("data");
        }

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
            // Null fields are left out rather than written as JSON null; with only result set to
            // "ok", the output is {"result":"ok"}.
            if(this.data != null) json.put("data", this.data);

            if(this.result != null) json.put("result", this.result);

            if(this.status != null) json.put("status", this.status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public Pond_likeDeleteResponse update(Pond_likeDeleteResponse obj){
        // Empty strings from parsing count as non-null here, so they overwrite existing values;
        // only null fields are skipped.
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
