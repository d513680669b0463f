/*
 * Holds an id and a pond_type and converts them to and from a JSONObject with keys id and
 * pond_type. fromJson sets both, toJson writes the non-null ones, and update copies non-null
 * values from another instance. getInstance keeps one shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_favsAddRequest extends BaseEntity {
    public static Pond_favsAddRequest instance;
    public String id;
    public String pond_type;

    /**
     * Returns the shared request, creating it on the first call.
     */
    public static Pond_favsAddRequest getInstance() {
        if (instance == null) {
            instance = new Pond_favsAddRequest();
        }
        return instance;
    }

    public Pond_favsAddRequest() {
    }

    public Pond_favsAddRequest(JSONObject json) {
        fromJson(json);
    }

    public Pond_favsAddRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * Null input returns null; otherwise id and pond_type are assigned and this is returned.
     */
    @Override
    public Pond_favsAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("pond_type") != null) {
            this.pond_type = json.optString("pond_type");
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        // Keys appear only for non-null fields.
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            if (this.id != null)
                json.put("id", this.id);
            if (this.pond_type != null)
                json.put("pond_type", this.pond_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Only non-null values from data replace id and pond_type here.
     */
    public Pond_favsAddRequest update(Pond_favsAddRequest data) {
        if (data.id != null) {
            this.id = data.id;
        }
        if (data.pond_type != null) {
            this.pond_type = data.pond_type;
        }
        return this;
    }
}
