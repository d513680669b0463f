/*
 * Stands for a fee-list request that sends no parameters. fromJson and update accept their input
 * but change nothing, toJson always returns a new empty JSON object, and getInstance shares one
 * lazily created instance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONObject;

public class PondGet_fee_listRequest extends BaseEntity {

    public static PondGet_fee_listRequest instance;
    public static PondGet_fee_listRequest getInstance() {
        if (instance == null) {
            instance = new PondGet_fee_listRequest();
        }
        return instance;
    }


    public PondGet_fee_listRequest() {
    }

    public PondGet_fee_listRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public PondGet_fee_listRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public PondGet_fee_listRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        // No try block is needed here because nothing is put into the object, so no JSONException
        // can arise.
        JSONObject jsonObject = new JSONObject();

        return jsonObject;
    }

    public PondGet_fee_listRequest update(PondGet_fee_listRequest from) {
        return this;
    }

}
