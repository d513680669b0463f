/*
 * Represents a reply with three text members, data, result and status, and converts it to and from
 * an org.json JSONObject. toJson writes only the non-null fields, and update merges another reply
 * in, keeping current values where that reply's fields are null.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PondUpload_bgResponse extends BaseEntity {

    public static PondUpload_bgResponse instance;

    /**
     * Lazy shared instance: built empty when the field is null, otherwise the stored object is
     * returned.
     */
    public static PondUpload_bgResponse getInstance() {
        if (instance == null) {
            instance = new PondUpload_bgResponse();
        }
        return instance;
    }

    public String data;
    /**
     * (Optional) 返回结果
     */
    public String result;
    /**
     * (Optional) 状态码
     */
    public String status;


    public PondUpload_bgResponse() {
    }


    public PondUpload_bgResponse(JSONObject json) {
        fromJson(json);
    }

    public PondUpload_bgResponse(String json) {
        fromJson(json);
    }

    @Override
    public PondUpload_bgResponse fromJson(JSONObject json) {
        // Returns null for null input without touching the fields, unlike the normal path which
        // returns this.
        if (json == null) {
            return null;
        }
        // Each member is read as text; an absent key becomes the empty string from optString.
        if (json.optString("data") != null) {
            this.data = json.optString("data");
        }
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
                json.put("data", this.data);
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
     * Example: with status "0" here and bean.status "200", status becomes "200"; a null
     * bean.result leaves result as is.
     */
    public PondUpload_bgResponse update(PondUpload_bgResponse bean) {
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
