/*
 * Parses and rebuilds a reply with a Pond_likeAddData payload under "data" and string result and
 * status fields. Parsing goes from fromJson into the nested constructor, and serialising goes from
 * toJson into the nested toJson. Null fields are skipped, so a default-constructed instance yields
 * an empty object.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.Pond_likeAddData;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_likeAddResponse extends BaseEntity {

    public static Pond_likeAddResponse instance;
    /**
     * Lazily creates one shared instance held in the public static field; later calls return that
     * same object.
     */
    public static Pond_likeAddResponse getInstance() {
        if (instance == null) {
            instance = new Pond_likeAddResponse();
        }
        return instance;
    }

    public Pond_likeAddData data;
    public String result;
    public String status;

    public Pond_likeAddResponse() {}

    public Pond_likeAddResponse(JSONObject json) {
        this.fromJson(json);
    }

    public Pond_likeAddResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public Pond_likeAddResponse fromJson(JSONObject json) {
        if(json == null) return null;

        this.data = new Pond_likeAddData(json.optJSONObject("data"));

        // A missing key gives "" from optString rather than null, so result ends up empty, not
        // null.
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
            // On a JSONException the trace is printed and the keys added so far are still
            // returned.
            e.printStackTrace();
        }

        return json;
    }

    public Pond_likeAddResponse update(Pond_likeAddResponse obj){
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
