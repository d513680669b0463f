/*
 * Names a pond by ID and water-product type for a detail request and converts these to and from
 * JSON. fromJson copies both keys with optString, and toJson includes each one only when it is
 * non-null. update lets non-null values from another request override this one's.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PondDetailRequest extends BaseEntity {
    public String id          ;//塘ID
    public String pond_type   ;


    public static PondDetailRequest instance;
    /**
     * Lazily creates one instance and keeps it in the public static field; every caller after the
     * first gets that same object, with whatever id and pond_type it last held.
     */
    public static PondDetailRequest getInstance() {
        if (instance == null) {
            instance = new PondDetailRequest();
        }
        return instance;
    }


    public PondDetailRequest() {
    }

    public PondDetailRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public PondDetailRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public PondDetailRequest fromJson(JSONObject message) {
        // Returns null rather than this and leaves the fields unchanged.
        if (message == null){
            return null;
        }

        if (message.optString("id") != null){
            this.id = message.optString("id");
        }
        if (message.optString("pond_type") != null){
            this.pond_type = message.optString("pond_type");
        }



        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            if(this.id != null){ jsonObject.put("id", this.id); }
            if(this.pond_type != null){ jsonObject.put("pond_type", this.pond_type); }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public PondDetailRequest update(PondDetailRequest from) {
        if(from.id != null){ this.id = from.id; }
        if(from.pond_type != null){ this.pond_type = from.pond_type; }

        return this;
    }

}
