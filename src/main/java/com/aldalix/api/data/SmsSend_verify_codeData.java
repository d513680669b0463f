/*
 * Holds the code and tele_token strings returned for a verification-code request, and converts
 * them to and from a flat JSON object. update merges non-null values from another instance, and
 * getInstance lazily creates one shared copy.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsSend_verify_codeData extends BaseEntity {

    //////////////////成员变量////////////////
    public String code;
    public String tele_token;

    public SmsSend_verify_codeData() {
    }

    public SmsSend_verify_codeData(String data) {
        fromJson(data);
    }

    public SmsSend_verify_codeData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    //////////////////单例////////////////
    public static SmsSend_verify_codeData instance;

    public static SmsSend_verify_codeData getInstance() {
        if (instance == null) {
            instance = new SmsSend_verify_codeData();
        }
        return instance;
    }

    //////////////////json方法////////////////
    @Override
    public SmsSend_verify_codeData fromJson(JSONObject jsonObject) {
        // Returns null instead of this for a null input.
        if (jsonObject == null) {
            return null;
        }

        // A missing key yields an empty string from optString, so both fields are always assigned
        // here.
        if (jsonObject.optString("code") != null) {
            this.code = jsonObject.optString("code");
        }
        if (jsonObject.optString("tele_token") != null) {
            this.tele_token = jsonObject.optString("tele_token");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            // Keys are written only for non-null fields.
            if (this.code != null) {
                jsonObject.put("code", this.code);
            }
            if (this.tele_token != null) {
                jsonObject.put("tele_token", this.tele_token);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public SmsSend_verify_codeData update(SmsSend_verify_codeData obj) {
        // Fields of obj that are null leave this object's values unchanged.
        if (obj.code != null) {
            this.code = obj.code;
        }
        if (obj.tele_token != null) {
            this.tele_token = obj.tele_token;
        }
        return this;
    }

}
