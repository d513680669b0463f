/*
 * Wraps a reply whose payload is a Pond_commentListsData, with text result and status codes, and
 * translates it to and from an org.json JSONObject. fromJson fills each field from parsed JSON,
 * toJson rebuilds the JSON with the payload nested through its own toJson, and update merges in
 * another reply.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.Pond_commentListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_commentListsResponse extends BaseEntity {

    public static Pond_commentListsResponse instance;

    /**
     * While the field is null, makes an empty reply and stores it; otherwise returns the stored
     * object.
     */
    public static Pond_commentListsResponse getInstance() {
        if (instance == null) {
            instance = new Pond_commentListsResponse();
        }
        return instance;
    }

    public Pond_commentListsData data;
    /**
     * (Optional) 返回结果
     */
    public String result;
    /**
     * (Optional) 状态码
     */
    public String status;


    public Pond_commentListsResponse() {
    }


    /**
     * A null json leaves the new reply with all fields null.
     */
    public Pond_commentListsResponse(JSONObject json) {
        fromJson(json);
    }

    public Pond_commentListsResponse(String json) {
        fromJson(json);
    }

    @Override
    public Pond_commentListsResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A fresh payload object is built on every parse; absent "data" reaches its constructor as
        // null.
        this.data = new Pond_commentListsData(json.optJSONObject("data"));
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
     * Only non-null fields of bean overwrite this reply; the payload reference is shared.
     */
    public Pond_commentListsResponse update(Pond_commentListsResponse bean) {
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
