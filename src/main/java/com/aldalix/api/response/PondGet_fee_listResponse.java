/*
 * Maps a reply carrying a PondGet_fee_listData payload plus text result and status values to and
 * from an org.json JSONObject. Parsing goes through fromJson, serialising through toJson, and
 * update merges a second reply into this one field by field, skipping its null fields.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PondGet_fee_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class PondGet_fee_listResponse extends BaseEntity {

    public static PondGet_fee_listResponse instance;

    /**
     * Hands out a single shared instance that is built when the field is null and reused while it
     * holds a value.
     */
    public static PondGet_fee_listResponse getInstance() {
        if (instance == null) {
            instance = new PondGet_fee_listResponse();
        }
        return instance;
    }

    public PondGet_fee_listData data;
    /**
     * (Optional) 返回结果
     */
    public String result;
    /**
     * (Optional) 状态码
     */
    public String status;


    public PondGet_fee_listResponse() {
    }


    public PondGet_fee_listResponse(JSONObject json) {
        fromJson(json);
    }

    public PondGet_fee_listResponse(String json) {
        fromJson(json);
    }

    @Override
    public PondGet_fee_listResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // The payload object is rebuilt on each parse, even when "data" is missing, since
        // optJSONObject then supplies null to the constructor.
        this.data = new PondGet_fee_listData(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            this.result = json.optString("result");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.data != null) {
                json.put("data", this.data.toJson());
            }
            if (this.result != null) {
                json.put("result", this.result);
            }
            if (this.status != null) {
                json.put("status", this.status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * data is taken by reference, so this reply and bean then share one payload object; for
     * example result "1" with bean.result null stays "1".
     */
    public PondGet_fee_listResponse update(PondGet_fee_listResponse bean) {
        if (bean.data != null) {
            this.data = bean.data;
        }
        if (bean.result != null) {
            this.result = bean.result;
        }
        if (bean.status != null) {
            this.status = bean.status;
        }
        return this;
    }

}
