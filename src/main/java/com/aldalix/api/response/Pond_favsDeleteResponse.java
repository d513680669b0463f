/*
 * Holds a three-field reply (data, result and status, all strings) and converts it to and from
 * org.json objects. fromJson fills the fields, toJson writes back only the non-null ones, and
 * update merges another instance field by field, so all three methods share the same key names.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_favsDeleteResponse extends BaseEntity {

    public static Pond_favsDeleteResponse instance;
    /**
     * Created lazily on the first call and then returned from the public static field, which
     * callers can also overwrite directly.
     */
    public static Pond_favsDeleteResponse getInstance() {
        if (instance == null) {
            instance = new Pond_favsDeleteResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;

    public Pond_favsDeleteResponse() {}

    public Pond_favsDeleteResponse(JSONObject json) {
        this.fromJson(json);
    }

    public Pond_favsDeleteResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public Pond_favsDeleteResponse fromJson(JSONObject json) {
        // Returns null instead of this; the JSON constructor ignores the result, so all fields
        // stay null.
        if(json == null) return null;

        // optString gives "" for a missing key, so this test passes and a missing key stores an
        // empty string.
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
            if(this.data != null) json.put("data", this.data);

            if(this.result != null) json.put("result", this.result);

            if(this.status != null) json.put("status", this.status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public Pond_favsDeleteResponse update(Pond_favsDeleteResponse obj){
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
