/*
 * Holds the four strings content, pid, pond_id and pond_type, and converts them to and from
 * org.json objects under those same key names. fromJson reads all four, toJson emits the non-null
 * ones into a new object, and update overlays the non-null values of another request onto this
 * one. getInstance lazily creates and then reuses a single shared instance.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_commentAddRequest extends BaseEntity {
    public static Pond_commentAddRequest instance;
    public String content;
    public String pid;
    public String pond_id;
    public String pond_type;

    /**
     * First call creates the instance; later calls return it, so state set through it persists
     * between callers.
     */
    public static Pond_commentAddRequest getInstance() {
        if (instance == null) {
            instance = new Pond_commentAddRequest();
        }
        return instance;
    }

    public Pond_commentAddRequest() {
    }

    public Pond_commentAddRequest(JSONObject json) {
        fromJson(json);
    }

    public Pond_commentAddRequest(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * Returns null for a null json and this otherwise, after assigning content, pid, pond_id and
     * pond_type.
     */
    @Override
    public Pond_commentAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("content") != null) {
            this.content = json.optString("content");
        }
        if (json.optString("pid") != null) {
            this.pid = json.optString("pid");
        }
        if (json.optString("pond_id") != null) {
            this.pond_id = json.optString("pond_id");
        }
        if (json.optString("pond_type") != null) {
            this.pond_type = json.optString("pond_type");
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        // With only content and pond_id set, the result holds just those two keys, since null
        // fields are skipped.
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            if (this.content != null)
                json.put("content", this.content);
            if (this.pid != null)
                json.put("pid", this.pid);
            if (this.pond_id != null)
                json.put("pond_id", this.pond_id);
            if (this.pond_type != null)
                json.put("pond_type", this.pond_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * data must be non-null; each of its four fields replaces this object's value only when it is
     * not null.
     */
    public Pond_commentAddRequest update(Pond_commentAddRequest data) {
        if (data.content != null) {
            this.content = data.content;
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
        return this;
    }
}
