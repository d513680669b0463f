/*
 * Describes a reply with text data, result and status fields and converts it to and from an
 * org.json JSONObject. Parsing through fromJson replaces every field, toJson keeps only set
 * fields, and update copies another reply's non-null fields into this one.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_commentDeleteResponse extends BaseEntity {

    public static Pond_commentDeleteResponse instance;

    /**
     * Returns the shared instance, building it empty when the field is null.
     */
    public static Pond_commentDeleteResponse getInstance() {
        if (instance == null) {
            instance = new Pond_commentDeleteResponse();
        }
        return instance;
    }

    public String data;
    /**
     * (可选) 返回结果
     */
    public String result;
    /**
     * (可选) 状态码
     */
    public String status;


    public Pond_commentDeleteResponse() {
    }


    public Pond_commentDeleteResponse(JSONObject json) {
        fromJson(json);
    }

    /**
     * Parses text through the String overload of fromJson that BaseEntity provides.
     */
    public Pond_commentDeleteResponse(String json) {
        fromJson(json);
    }

    @Override
    public Pond_commentDeleteResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString returns the empty string for an absent key, so after parsing none of the three
        // fields is null.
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
     * Example: data "x" here and bean.data null keeps "x", while bean.result "ok" replaces result;
     * a null bean is not allowed.
     */
    public Pond_commentDeleteResponse update(Pond_commentDeleteResponse bean) {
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
