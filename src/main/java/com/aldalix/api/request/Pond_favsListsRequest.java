/*
 * Holds paging data and a pond_type and converts them to and from a JSONObject. fromJson builds a
 * new PageParamsData from the nested pageParams object and reads pond_type, toJson nests the
 * paging object and adds pond_type when set, and update merges non-null fields. getInstance
 * returns one shared instance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_favsListsRequest extends BaseEntity {
    public static Pond_favsListsRequest instance;
    public PageParamsData pageParams;
    public String pond_type;

    /**
     * Creates the shared request once and returns that object from then on.
     */
    public static Pond_favsListsRequest getInstance() {
        if (instance == null) {
            instance = new Pond_favsListsRequest();
        }
        return instance;
    }

    public Pond_favsListsRequest() {
    }

    public Pond_favsListsRequest(JSONObject json) {
        fromJson(json);
    }

    public Pond_favsListsRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * Null input gives null; otherwise pageParams is rebuilt and pond_type set before this is
     * returned.
     */
    @Override
    public Pond_favsListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        if (json.optString("pond_type") != null) {
            this.pond_type = json.optString("pond_type");
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            // pageParams is emitted as a nested object from its own toJson when non-null.
            if (this.pageParams != null)
                json.put("pageParams", this.pageParams.toJson());
            if (this.pond_type != null)
                json.put("pond_type", this.pond_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Pond_favsListsRequest update(Pond_favsListsRequest data) {
        // Shares data's PageParamsData object rather than building a new one.
        if (data.pageParams != null) {
            this.pageParams = data.pageParams;
        }
        if (data.pond_type != null) {
            this.pond_type = data.pond_type;
        }
        return this;
    }
}
