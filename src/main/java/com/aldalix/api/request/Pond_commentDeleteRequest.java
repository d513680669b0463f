/*
 * Keeps a pond_id and pond_type pair and converts it to and from a JSONObject with matching keys.
 * fromJson reads both keys, toJson writes whichever fields are non-null, and update takes non-null
 * values from another instance. getInstance returns one object held in a static field.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_commentDeleteRequest extends BaseEntity {
    public static Pond_commentDeleteRequest instance;
    public String pond_id;
    public String pond_type;

    /**
     * Created on demand the first time, then the same object is returned.
     */
    public static Pond_commentDeleteRequest getInstance() {
        if (instance == null) {
            instance = new Pond_commentDeleteRequest();
        }
        return instance;
    }

    public Pond_commentDeleteRequest() {
    }

    public Pond_commentDeleteRequest(JSONObject json) {
        fromJson(json);
    }

    public Pond_commentDeleteRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * Gives null on null input; otherwise sets pond_id and pond_type and returns this.
     */
    @Override
    public Pond_commentDeleteRequest fromJson(JSONObject json) {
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
        // Each of the two keys is written only when its field is non-null, so an empty request
        // yields an empty object.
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
     * Overwrites pond_id and pond_type only with non-null values from data.
     */
    public Pond_commentDeleteRequest update(Pond_commentDeleteRequest data) {
        if (data.pond_id != null) {
            this.pond_id = data.pond_id;
        }
        if (data.pond_type != null) {
            this.pond_type = data.pond_type;
        }
        return this;
    }
}
