/*
 * Models the reply that pairs a SmsSend_verify_codeData payload with result and status strings.
 * JSON enters through the constructors into fromJson, which builds the payload from the nested
 * "data" object. toJson reverses this, and update overlays a second instance onto this one.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.SmsSend_verify_codeData;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsSend_verify_codeResponse extends BaseEntity {

    public static SmsSend_verify_codeResponse instance;
    public static SmsSend_verify_codeResponse getInstance() {
        // The first call builds the instance; every later call returns it until the public field
        // is reassigned.
        if (instance == null) {
            instance = new SmsSend_verify_codeResponse();
        }
        return instance;
    }

    public SmsSend_verify_codeData data;
    public String result;
    public String status;

    public SmsSend_verify_codeResponse() {}

    public SmsSend_verify_codeResponse(JSONObject json) {
        this.fromJson(json);
    }

    public SmsSend_verify_codeResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public SmsSend_verify_codeResponse fromJson(JSONObject json) {
        if(json == null) return null;

        // optJSONObject gives null when "data" is absent or not an object, and that null is passed
        // to the data constructor.
        this.data = new SmsSend_verify_codeData(json.optJSONObject("data"));

        if(json.optString("result")!=null){
            this.result = json.optString("result");
        }

        if(json.optString("status")!=null){
            this.status = json.optString("status");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Each key is added only when its field is set; after parsing a non-null object all
            // three fields are set, so all three keys appear.
            if(this.data != null) json.put("data", this.data.toJson());

            if(this.result != null) json.put("result", this.result);

            if(this.status != null) json.put("status", this.status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public SmsSend_verify_codeResponse update(SmsSend_verify_codeResponse obj){
        if(obj.data != null){
            this.data = obj.data;
        }

        if(obj.result != null){
            this.result = obj.result;
        }

        if(obj.status != null){
            this.status = obj.status;
        }

        return this;
    }
}
