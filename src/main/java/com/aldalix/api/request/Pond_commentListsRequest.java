/*
 * Holds comment-list query parameters: paging data plus the strings pid, pond_id, pond_type and
 * uid, converted to and from org.json objects. fromJson builds a fresh PageParamsData from the
 * nested pageParams object and reads the strings, toJson nests pageParams.toJson() and adds the
 * non-null strings, and update merges non-null fields from another request. getInstance returns
 * one shared instance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_commentListsRequest extends BaseEntity {
    public static Pond_commentListsRequest instance;
    public PageParamsData pageParams;
    public String pid;
    public String pond_id;
    public String pond_type;
    public String uid;

    /**
     * Lazily creates the single shared request and returns it on every call after that.
     */
    public static Pond_commentListsRequest getInstance() {
        if (instance == null) {
            instance = new Pond_commentListsRequest();
        }
        return instance;
    }

    public Pond_commentListsRequest() {
    }

    public Pond_commentListsRequest(JSONObject json) {
        fromJson(json);
    }

    public Pond_commentListsRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * Returns null for null input; otherwise fills every field and returns this.
     */
    @Override
    public Pond_commentListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A new PageParamsData is built on each call even when the key is absent, so any earlier
        // paging object is replaced.
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        if (json.optString("pid") != null) {
            this.pid = json.optString("pid");
        }
        if (json.optString("pond_id") != null) {
            this.pond_id = json.optString("pond_id");
        }
        if (json.optString("pond_type") != null) {
            this.pond_type = json.optString("pond_type");
        }
        if (json.optString("uid") != null) {
            this.uid = json.optString("uid");
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            // pageParams is written as its own nested object from toJson, and only when it is
            // non-null.
            if (this.pageParams != null)
                json.put("pageParams", this.pageParams.toJson());
            if (this.pid != null)
                json.put("pid", this.pid);
            if (this.pond_id != null)
                json.put("pond_id", this.pond_id);
            if (this.pond_type != null)
                json.put("pond_type", this.pond_type);
            if (this.uid != null)
                json.put("uid", this.uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Non-null fields of data replace this object's; data must not be null.
     */
    public Pond_commentListsRequest update(Pond_commentListsRequest data) {
        if (data.pageParams != null) {
            // The PageParamsData reference is shared afterwards, so changing paging through one
            // request changes it for both.
            this.pageParams = data.pageParams;
        }
        if (data.pid != null) {
            this.pid = data.pid;
        }
        if (data.pond_id != null) {
            this.pond_id = data.pond_id;
        }
        if (data.pond_type != null) {
            this.pond_type = data.pond_type;
        }
        if (data.uid != null) {
            this.uid = data.uid;
        }
        return this;
    }
}
