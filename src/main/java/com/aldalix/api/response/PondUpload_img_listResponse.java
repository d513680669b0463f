/*
 * Holds a reply of three string fields, data, result and status, read from and written to an
 * org.json JSONObject. The constructors parse through fromJson, toJson emits the fields that are
 * set, and update folds another reply's non-null values into this one.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PondUpload_img_listResponse extends BaseEntity {

    public static PondUpload_img_listResponse instance;

    /**
     * Creates the shared reply on demand when the field is null, then returns the stored object.
     */
    public static PondUpload_img_listResponse getInstance() {
        if (instance == null) {
            instance = new PondUpload_img_listResponse();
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


    public PondUpload_img_listResponse() {
    }


    /**
     * If json is null the fields keep their default of null, as fromJson returns before assigning.
     */
    public PondUpload_img_listResponse(JSONObject json) {
        fromJson(json);
    }

    public PondUpload_img_listResponse(String json) {
        fromJson(json);
    }

    @Override
    public PondUpload_img_listResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // data is kept as text, not parsed further; a missing key gives the empty string.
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
            // Fields still null are omitted, so only parsed or assigned values appear in the
            // output.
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

    public PondUpload_img_listResponse update(PondUpload_img_listResponse bean) {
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
