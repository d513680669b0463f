/*
 * Carries pond_id and pond_type and converts them to and from a JSONObject with those key names.
 * fromJson assigns both, toJson writes the non-null ones, and update takes non-null values from
 * another request. A static field holds the instance returned by getInstance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_likeAddRequest extends BaseEntity {
    public static Pond_likeAddRequest instance;
    public String pond_id;
    public String pond_type;

    /**
     * Lazily builds the single instance, then keeps returning it.
     */
    public static Pond_likeAddRequest getInstance() {
        if (instance == null) {
            instance = new Pond_likeAddRequest();
        }
        return instance;
    }

    public Pond_likeAddRequest() {
    }

    public Pond_likeAddRequest(JSONObject json) {
        fromJson(json);
    }

    public Pond_likeAddRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * A null json returns null and changes nothing; otherwise both fields are set and this is
     * returned.
     */
    @Override
    public Pond_likeAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("pond_id") != null) {
            this.pond_id = json.optString("pond_id");
        }
        if (json.optString("pond_type") != null) {
            this.pond_type = json.optString("pond_type");
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        // Each key is added only when its field is non-null.
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            if (this.pond_id != null)
                json.put("pond_id", this.pond_id);
            if (this.pond_type != null)
                json.put("pond_type", this.pond_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Non-null fields of data overwrite this object's; null ones are ignored.
     */
    public Pond_likeAddRequest update(Pond_likeAddRequest data) {
        if (data.pond_id != null) {
            this.pond_id = data.pond_id;
        }
        if (data.pond_type != null) {
            this.pond_type = data.pond_type;
        }
        return this;
    }
}
