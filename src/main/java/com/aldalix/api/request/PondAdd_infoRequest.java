/*
 * Carries just the water-product type code for a pond add-info request. fromJson sets pond_type
 * from the "pond_type" key, and toJson emits that key only when the field is non-null. update
 * copies a non-null value across, and getInstance returns one shared, lazily created object.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PondAdd_infoRequest extends BaseEntity {
    public String pond_type   ;


    public static PondAdd_infoRequest instance;
    public static PondAdd_infoRequest getInstance() {
        if (instance == null) {
            instance = new PondAdd_infoRequest();
        }
        return instance;
    }


    public PondAdd_infoRequest() {
    }

    public PondAdd_infoRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public PondAdd_infoRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public PondAdd_infoRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }

        // optString returns an empty string when the key is missing, so after this step pond_type
        // is not null.
        if (message.optString("pond_type") != null){
            this.pond_type = message.optString("pond_type");
        }



        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            if(this.pond_type != null){ jsonObject.put("pond_type", this.pond_type); }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public PondAdd_infoRequest update(PondAdd_infoRequest from) {
        if(from.pond_type != null){ this.pond_type = from.pond_type; }

        return this;
    }

}
