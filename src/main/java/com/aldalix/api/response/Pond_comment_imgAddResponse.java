/*
 * Keeps a reply of three text fields, data, result and status, and moves it between this object
 * and an org.json JSONObject. fromJson overwrites all three fields, toJson writes out those that
 * are non-null, and update merges another reply's non-null values.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_comment_imgAddResponse extends BaseEntity {

    public static Pond_comment_imgAddResponse instance;

    /**
     * Builds the shared reply when the field is null; otherwise the stored object is returned.
     */
    public static Pond_comment_imgAddResponse getInstance() {
        if (instance == null) {
            instance = new Pond_comment_imgAddResponse();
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


    public Pond_comment_imgAddResponse() {
    }


    public Pond_comment_imgAddResponse(JSONObject json) {
        fromJson(json);
    }

    public Pond_comment_imgAddResponse(String json) {
        fromJson(json);
    }

    /**
     * Returns this after filling the fields, or null for null input with nothing changed.
     */
    @Override
    public Pond_comment_imgAddResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // An absent key reads as the empty string, so an earlier value is replaced rather than
        // kept.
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
            // A failure while adding is printed only, and the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return json;
    }

    public Pond_comment_imgAddResponse update(Pond_comment_imgAddResponse bean) {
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
