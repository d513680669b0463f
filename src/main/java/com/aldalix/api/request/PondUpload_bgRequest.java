/*
 * Carries three strings, img, pond_id and pond_type, and converts them to and from an org.json
 * object. fromJson reads the three keys into the fields, toJson writes back only the non-null
 * ones, and update merges non-null values from another instance. getInstance keeps one shared
 * object in a static field.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PondUpload_bgRequest extends BaseEntity {
    public static PondUpload_bgRequest instance;
    public String img;
    public String pond_id;
    public String pond_type;

    /**
     * Lazily creates the shared instance on the first call; each later call returns that same
     * object.
     */
    public static PondUpload_bgRequest getInstance() {
        if (instance == null) {
            instance = new PondUpload_bgRequest();
        }
        return instance;
    }

    public PondUpload_bgRequest() {
    }

    public PondUpload_bgRequest(JSONObject json) {
        fromJson(json);
    }

    public PondUpload_bgRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * A null json gives null with nothing changed; otherwise all three fields are assigned and
     * this is returned for chaining.
     */
    @Override
    public PondUpload_bgRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("img") != null) {
            this.img = json.optString("img");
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
        // A null field leaves its key out, so a request with only pond_id set serialises to a
        // one-key object.
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            if (this.img != null)
                json.put("img", this.img);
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
     * Non-null fields of data overwrite this object's values; null ones leave the current value in
     * place.
     */
    public PondUpload_bgRequest update(PondUpload_bgRequest data) {
        if (data.img != null) {
            this.img = data.img;
        }
        if (data.pond_id != null) {
            this.pond_id = data.pond_id;
        }
        if (data.pond_type != null) {
            this.pond_type = data.pond_type;
        }
        return this;
    }
}
