/*
 * Stores img, pond_id and pond_type as strings and maps them to and from a JSONObject with the
 * same three key names. fromJson sets the fields, toJson writes each one that is non-null into a
 * new object, and update copies over non-null values from a second request. A static field holds
 * one instance shared through getInstance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PondUpload_img_listRequest extends BaseEntity {
    public static PondUpload_img_listRequest instance;
    public String img;
    public String pond_id;
    public String pond_type;

    /**
     * Builds the shared object only when none exists yet, then returns it unchanged on later
     * calls.
     */
    public static PondUpload_img_listRequest getInstance() {
        if (instance == null) {
            instance = new PondUpload_img_listRequest();
        }
        return instance;
    }

    public PondUpload_img_listRequest() {
    }

    public PondUpload_img_listRequest(JSONObject json) {
        fromJson(json);
    }

    public PondUpload_img_listRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * Null input returns null without touching the fields; any other object sets img, pond_id and
     * pond_type and returns this.
     */
    @Override
    public PondUpload_img_listRequest fromJson(JSONObject json) {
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
        // Builds a new object each call; img, pond_id and pond_type are each included only when
        // non-null.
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
     * Merges field by field: a null in data never clears a value already held here.
     */
    public PondUpload_img_listRequest update(PondUpload_img_listRequest data) {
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
