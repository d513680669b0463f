/*
 * Keeps pond_id and pond_type and maps them to and from a JSONObject under those keys. fromJson
 * reads both keys, toJson writes each non-null field into a new object, and update merges non-null
 * values from another instance. getInstance lazily creates and reuses one shared object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_favsDeleteRequest extends BaseEntity {
    public static Pond_favsDeleteRequest instance;
    public String pond_id;
    public String pond_type;

    /**
     * The first call stores a new instance in the static field; later calls return it.
     */
    public static Pond_favsDeleteRequest getInstance() {
        if (instance == null) {
            instance = new Pond_favsDeleteRequest();
        }
        return instance;
    }

    public Pond_favsDeleteRequest() {
    }

    public Pond_favsDeleteRequest(JSONObject json) {
        fromJson(json);
    }

    public Pond_favsDeleteRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * Returns null for a null json, and otherwise sets both fields and returns this.
     */
    @Override
    public Pond_favsDeleteRequest fromJson(JSONObject json) {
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
        // A null pond_id or pond_type is left out of the result.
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
     * data must be non-null; its null fields leave this object's values unchanged.
     */
    public Pond_favsDeleteRequest update(Pond_favsDeleteRequest data) {
        if (data.pond_id != null) {
            this.pond_id = data.pond_id;
        }
        if (data.pond_type != null) {
            this.pond_type = data.pond_type;
        }
        return this;
    }
}
