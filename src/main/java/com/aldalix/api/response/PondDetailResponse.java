/*
 * Wraps a reply whose data part is a PondDetailData object, alongside text result and status
 * codes, and maps it to and from an org.json JSONObject. fromJson builds the nested object from
 * the "data" member, toJson nests it back through its own toJson, and update copies over non-null
 * fields.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PondDetailData;

import org.json.JSONException;
import org.json.JSONObject;

public class PondDetailResponse extends BaseEntity {

    public static PondDetailResponse instance;

    /**
     * Returns one shared instance, creating it empty the first time it is asked for while the
     * field is null.
     */
    public static PondDetailResponse getInstance() {
        if (instance == null) {
            instance = new PondDetailResponse();
        }
        return instance;
    }

    public PondDetailData data;
    /**
     * (Optional) 返回结果
     */
    public String result;
    /**
     * (Optional) 状态码
     */
    public String status;


    public PondDetailResponse() {
    }


    /**
     * With a null json, fromJson returns early and every field stays null.
     */
    public PondDetailResponse(JSONObject json) {
        fromJson(json);
    }

    public PondDetailResponse(String json) {
        fromJson(json);
    }

    @Override
    public PondDetailResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // data is always replaced by a new PondDetailData; if "data" is absent or not an object,
        // optJSONObject returns null and that is passed to the constructor.
        this.data = new PondDetailData(json.optJSONObject("data"));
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

    public PondDetailResponse update(PondDetailResponse bean) {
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
