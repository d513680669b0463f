/*
 * Carries a reply made of a PondGet_select_listData payload and text result and status values,
 * converting it to and from org.json. fromJson reads each member, toJson emits only non-null
 * fields with the payload serialised by its own toJson, and update overlays another reply onto
 * this one.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PondGet_select_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class PondGet_select_listResponse extends BaseEntity {

    public static PondGet_select_listResponse instance;

    /**
     * When the field is null, stores a new empty reply in the public static field; otherwise
     * returns what it holds.
     */
    public static PondGet_select_listResponse getInstance() {
        if (instance == null) {
            instance = new PondGet_select_listResponse();
        }
        return instance;
    }

    public PondGet_select_listData data;
    /**
     * (Optional) 返回结果
     */
    public String result;
    /**
     * (Optional) 状态码
     */
    public String status;


    public PondGet_select_listResponse() {
    }


    public PondGet_select_listResponse(JSONObject json) {
        fromJson(json);
    }

    /**
     * Delegates to the String overload of fromJson that comes from BaseEntity.
     */
    public PondGet_select_listResponse(String json) {
        fromJson(json);
    }

    @Override
    public PondGet_select_listResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        this.data = new PondGet_select_listData(json.optJSONObject("data"));
        // A missing "result" or "status" reads as the empty string from optString, replacing any
        // earlier value.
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
            // Null fields are left out, so a freshly constructed reply serialises to an empty JSON
            // object.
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

    public PondGet_select_listResponse update(PondGet_select_listResponse bean) {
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
