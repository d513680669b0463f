/*
 * Holds a project code and a pond type that filter a selection-list query, and maps them to and
 * from JSON. fromJson reads "code" and "pond_type" as strings, and toJson writes each one only if
 * it is non-null. update overlays non-null values from another request, so a caller can change one
 * filter without clearing the other.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PondGet_select_listRequest extends BaseEntity {
    public String code        ;//项目code
    public String pond_type   ;//根据类型查询


    public static PondGet_select_listRequest instance;
    public static PondGet_select_listRequest getInstance() {
        if (instance == null) {
            instance = new PondGet_select_listRequest();
        }
        return instance;
    }


    public PondGet_select_listRequest() {
    }

    public PondGet_select_listRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public PondGet_select_listRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public PondGet_select_listRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }

        // Missing keys come back from optString as empty strings, so both filters become non-null
        // after parsing.
        if (message.optString("code") != null){
            this.code = message.optString("code");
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

            if(this.code != null){ jsonObject.put("code", this.code); }
            if(this.pond_type != null){ jsonObject.put("pond_type", this.pond_type); }



        } catch (JSONException e) {
            // A failed put is only printed; the method still returns the object with whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public PondGet_select_listRequest update(PondGet_select_listRequest from) {
        if(from.code != null){ this.code = from.code; }
        if(from.pond_type != null){ this.pond_type = from.pond_type; }

        return this;
    }

}
