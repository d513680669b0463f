/*
 * Holds img, pond_comment_id and pond_type as strings and converts them to and from a JSONObject
 * using those key names. fromJson assigns the three fields, toJson writes the non-null ones into a
 * new object, and update overlays non-null values from another instance. A static field backs the
 * shared object returned by getInstance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_comment_imgAddRequest extends BaseEntity {
    public static Pond_comment_imgAddRequest instance;
    public String img;
    public String pond_comment_id;
    public String pond_type;

    /**
     * Creates the instance on the first call only; after that every call returns the same object.
     */
    public static Pond_comment_imgAddRequest getInstance() {
        if (instance == null) {
            instance = new Pond_comment_imgAddRequest();
        }
        return instance;
    }

    public Pond_comment_imgAddRequest() {
    }

    public Pond_comment_imgAddRequest(JSONObject json) {
        fromJson(json);
    }

    public Pond_comment_imgAddRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * Null json returns null with no change; otherwise img, pond_comment_id and pond_type are set
     * and this is returned.
     */
    @Override
    public Pond_comment_imgAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }
        if (json.optString("pond_comment_id") != null) {
            this.pond_comment_id = json.optString("pond_comment_id");
        }
        if (json.optString("pond_type") != null) {
            this.pond_type = json.optString("pond_type");
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        // Only non-null fields become keys; with img null, the object holds at most
        // pond_comment_id and pond_type.
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            if (this.img != null)
                json.put("img", this.img);
            if (this.pond_comment_id != null)
                json.put("pond_comment_id", this.pond_comment_id);
            if (this.pond_type != null)
                json.put("pond_type", this.pond_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A field of data that is null leaves this request's matching value as it is.
     */
    public Pond_comment_imgAddRequest update(Pond_comment_imgAddRequest data) {
        if (data.img != null) {
            this.img = data.img;
        }
        if (data.pond_comment_id != null) {
            this.pond_comment_id = data.pond_comment_id;
        }
        if (data.pond_type != null) {
            this.pond_type = data.pond_type;
        }
        return this;
    }
}
