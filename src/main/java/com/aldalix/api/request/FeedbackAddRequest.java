/*
 * Wraps the text of a feedback submission and converts it between the public info field and a JSON
 * object with one "info" key. update copies info from another request only when that value is
 * non-null.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAddRequest extends BaseEntity {
    public String info        ;//反馈内容


    public static FeedbackAddRequest instance;
    public static FeedbackAddRequest getInstance() {
        if (instance == null) {
            instance = new FeedbackAddRequest();
        }
        return instance;
    }


    public FeedbackAddRequest() {
    }

    public FeedbackAddRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public FeedbackAddRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public FeedbackAddRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }

        if (message.optString("info") != null){
            this.info = message.optString("info");
        }



        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            // When info is null the key is left out entirely, so the resulting object has no
            // "info" key at all rather than a null value.
            if(this.info != null){ jsonObject.put("info", this.info); }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public FeedbackAddRequest update(FeedbackAddRequest from) {
        if(from.info != null){ this.info = from.info; }

        return this;
    }

}
