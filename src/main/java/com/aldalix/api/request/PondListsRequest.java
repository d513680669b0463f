/*
 * Holds the parameters of a pond list query (city, pond_type, type, uid, keyword, paging and a
 * list of filter entries) and moves them between fields and org.json objects. fromJson fills the
 * fields from a JSONObject, toJson builds a fresh JSONObject from them, and update merges non-null
 * fields from another instance. getInstance hands out one object kept in a static field, so every
 * caller using it reads and changes the same state.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.data.Pond_request_filterData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PondListsRequest extends BaseEntity {
    public static PondListsRequest instance;
    /**
     * Starts as an empty list rather than null, so toJson can loop over it and fromJson can append
     * to it without a null check.
     */
    public ArrayList<Pond_request_filterData> filter = new ArrayList<>();
    public PageParamsData pageParams;
    public String city;
    public String pond_type;
    public String type;
    public String uid;
    public String keyword;

    public PondListsRequest() {
    }

    /**
     * Creates the shared request on the first call and returns that same object on every later
     * call; because instance is public, any assignment to it changes what later calls return.
     */
    public static PondListsRequest getInstance() {
        if (instance == null) {
            instance = new PondListsRequest();
        }
        return instance;
    }

    public PondListsRequest(String jsonString) {
        fromJson(jsonString);
    }

    public PondListsRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * Returns null and leaves every field untouched when json is null; otherwise assigns the
     * fields and returns this.
     */
    @Override
    public PondListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("city") != null) {
            this.city = json.optString("city");
        }
        // Only the filter parsing sits inside the try, so a bad filter element ends that loop but
        // keyword, pageParams, pond_type, type and uid are still read afterwards.
        try {
            JSONArray temp = json.optJSONArray("filter");
            if (temp != null) {
                for (int i = 0; i < temp.length(); i++) {
                    // getJSONObject throws for an element that is not an object; with three
                    // entries whose second is a string, the first filter is added and the other
                    // two are skipped.
                    JSONObject element = temp.getJSONObject(i);
                    Pond_request_filterData tmp = new Pond_request_filterData();
                    tmp.fromJson(element);
                    // Appends without clearing, so calling fromJson twice on one instance keeps
                    // the filters from both calls.
                    this.filter.add(tmp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json.optString("keyword") != null) {
            this.keyword = json.optString("keyword");
        }
        // Replaced by a new PageParamsData on every call, whether or not the key is present.
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        if (json.optString("pond_type") != null) {
            this.pond_type = json.optString("pond_type");
        }
        if (json.optString("type") != null) {
            this.type = json.optString("type");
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
            if (this.city != null)
                json.put("city", this.city);
            // The filter array is always written, even when empty, while the other keys appear
            // only when their field is non-null.
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < filter.size(); i++) {
                Pond_request_filterData item = filter.get(i);
                JSONObject itemjson = item.toJson();
                jsonArray.put(itemjson);
            }
            json.put("filter", jsonArray);
            if (this.keyword != null)
                json.put("keyword", this.keyword);
            if (this.pageParams != null)
                json.put("pageParams", this.pageParams.toJson());
            if (this.pond_type != null)
                json.put("pond_type", this.pond_type);
            if (this.type != null)
                json.put("type", this.type);
            if (this.uid != null)
                json.put("uid", this.uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Copies each non-null field of data onto this object and keeps the rest; data itself must not
     * be null.
     */
    public PondListsRequest update(PondListsRequest data) {
        if (data.city != null) {
            this.city = data.city;
        }
        if (data.filter != null) {
            // Assigns the reference, so both requests then share one filter list, and adding to it
            // through either one shows in both.
            this.filter = data.filter;
        }
        if (data.keyword != null) {
            this.keyword = data.keyword;
        }
        if (data.pageParams != null) {
            this.pageParams = data.pageParams;
        }
        if (data.pond_type != null) {
            this.pond_type = data.pond_type;
        }
        if (data.type != null) {
            this.type = data.type;
        }
        if (data.uid != null) {
            this.uid = data.uid;
        }
        return this;
    }
}
