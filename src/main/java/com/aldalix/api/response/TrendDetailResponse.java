/*
 * Maps a reply with a TrendDetailData payload and result and status strings to public fields and
 * back. The constructors feed fromJson, toJson writes the same keys, and update copies the
 * non-null fields of another instance onto this one.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.TrendDetailData;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendDetailResponse extends BaseEntity {

    public static TrendDetailResponse instance;
    /**
     * Returns a lazily created shared instance kept in the public static field.
     */
    public static TrendDetailResponse getInstance() {
        if (instance == null) {
            instance = new TrendDetailResponse();
        }
        return instance;
    }

    public TrendDetailData data;
    public String result;
    public String status;

    public TrendDetailResponse() {}

    public TrendDetailResponse(JSONObject json) {
        this.fromJson(json);
    }

    public TrendDetailResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public TrendDetailResponse fromJson(JSONObject json) {
        // Returns null and sets nothing for null input.
        if(json == null) return null;

        this.data = new TrendDetailData(json.optJSONObject("data"));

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
            // Because null fields are omitted, a default-constructed response serialises to {},
            // while a parsed one has all three keys.
            if(this.data != null) json.put("data", this.data.toJson());

            if(this.result != null) json.put("result", this.result);

            if(this.status != null) json.put("status", this.status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public TrendDetailResponse update(TrendDetailResponse obj){
        // A null argument throws NullPointerException at the first field access.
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
