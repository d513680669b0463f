/*
 * Maps a reply holding a Pond_favsAddData payload and string result and status codes to and from
 * an org.json JSONObject. fromJson builds the payload from the "data" member, toJson writes the
 * payload back through its own toJson next to the set string fields, and update merges in another
 * reply.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.Pond_favsAddData;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_favsAddResponse extends BaseEntity {

    public static Pond_favsAddResponse instance;

    /**
     * Lazily creates one empty shared reply when the field is null and returns the stored object.
     */
    public static Pond_favsAddResponse getInstance() {
        if (instance == null) {
            instance = new Pond_favsAddResponse();
        }
        return instance;
    }

    public Pond_favsAddData data;
    /**
     * (Optional) 返回结果
     */
    public String result;
    /**
     * (Optional) 状态码
     */
    public String status;


    public Pond_favsAddResponse() {
    }


    public Pond_favsAddResponse(JSONObject json) {
        fromJson(json);
    }

    public Pond_favsAddResponse(String json) {
        fromJson(json);
    }

    @Override
    public Pond_favsAddResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // data is always reassigned, even when "data" is absent; optJSONObject then gives null to
        // the Pond_favsAddData constructor.
        this.data = new Pond_favsAddData(json.optJSONObject("data"));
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
     * Example: status "1" here and bean.status "200" gives "200", while a null bean.data keeps the
     * current payload.
     */
    public Pond_favsAddResponse update(Pond_favsAddResponse bean) {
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
