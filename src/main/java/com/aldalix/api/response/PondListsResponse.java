/*
 * Represents a reply whose payload is a PondListsData and whose result and status are text, with
 * conversion to and from an org.json JSONObject. fromJson and the JSONObject constructor fill it
 * from parsed JSON, toJson writes it back, and update merges in another reply.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PondListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class PondListsResponse extends BaseEntity {

    public static PondListsResponse instance;

    /**
     * The shared instance is created lazily and lives in a public field callers can also reassign.
     */
    public static PondListsResponse getInstance() {
        if (instance == null) {
            instance = new PondListsResponse();
        }
        return instance;
    }

    public PondListsData data;
    /**
     * (Optional) 返回结果
     */
    public String result;
    /**
     * (Optional) 状态码
     */
    public String status;


    public PondListsResponse() {
    }


    public PondListsResponse(JSONObject json) {
        fromJson(json);
    }

    public PondListsResponse(String json) {
        fromJson(json);
    }

    @Override
    public PondListsResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A new PondListsData is built on each parse; when the "data" member is absent its
        // constructor is given null.
        this.data = new PondListsData(json.optJSONObject("data"));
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
     * Non-null fields of bean win, null ones keep the current value; bean.data is shared rather
     * than copied.
     */
    public PondListsResponse update(PondListsResponse bean) {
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
