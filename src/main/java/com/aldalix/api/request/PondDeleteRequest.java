/*
 * Identifies a pond to delete by its ID and water-product type and converts the pair to and from
 * JSON. Both values stay strings, and fromJson reads each one with optString. toJson writes only
 * the values that are set, and update merges non-null values from another request into this one.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PondDeleteRequest extends BaseEntity {
    public String id          ;//塘ID
    public String pond_type   ;//鱼塘种水产代码


    public static PondDeleteRequest instance;
    public static PondDeleteRequest getInstance() {
        if (instance == null) {
            instance = new PondDeleteRequest();
        }
        return instance;
    }


    public PondDeleteRequest() {
    }

    public PondDeleteRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public PondDeleteRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public PondDeleteRequest fromJson(JSONObject message) {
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

            // Either key may be missing from the output; with id null and pond_type "1", the
            // result holds only pond_type.
            if(this.id != null){ jsonObject.put("id", this.id); }
            if(this.pond_type != null){ jsonObject.put("pond_type", this.pond_type); }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public PondDeleteRequest update(PondDeleteRequest from) {
        // The fields are merged independently, so a request with only id set keeps this request's
        // pond_type.
        if(from.id != null){ this.id = from.id; }
        if(from.pond_type != null){ this.pond_type = from.pond_type; }

        return this;
    }

}
