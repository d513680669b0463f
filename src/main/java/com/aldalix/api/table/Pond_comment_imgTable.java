/*
 * Maps one comment image, held in four string fields, to and from an org.json object.
 * Pond_commentTable builds one per element of its image array and serialises each one through
 * toJson.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_comment_imgTable extends BaseEntity {

    public static Pond_comment_imgTable instance = null;

    /**
     * Creates the shared object on the first call and reuses it afterwards.
     */
    public static Pond_comment_imgTable getInstance() {
        if (instance == null) {
            instance = new Pond_comment_imgTable();
        }
        return instance;
    }

    public Pond_comment_imgTable() {

    }

    public String getShortName() {
        return "pond_comment_img";
    }

    public Pond_comment_imgTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public Pond_comment_imgTable(String jsonString) {
        fromJson(jsonString);
    }
    /**
     * Values are kept as text, and after fromJson each one is "" when its key was missing, never
     * null.
     */
    public String add_time;
    public String id;
    public String img;
    /** 评论id */
    public String pond_comment_id;

    /**
     * Null input returns null without changing the object; otherwise each key overwrites its field
     * and this is returned.
     */
    @Override
    public Pond_comment_imgTable fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }
        if (json.optString("pond_comment_id") != null) {
            this.pond_comment_id = json.optString("pond_comment_id");
        }
        return this;
    }

    /**
     * Only non-null fields become keys, so an object from the no-argument constructor serialises
     * to {}.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            if (add_time != null) {
                json.put("add_time", add_time);
            }
            if (id != null) {
                json.put("id", id);
            }
            if (img != null) {
                json.put("img", img);
            }
            if (pond_comment_id != null) {
                json.put("pond_comment_id", pond_comment_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
    /**
     * Non-null fields of obj replace those here, and obj must not be null.
     */
    public Pond_comment_imgTable update(Pond_comment_imgTable obj) {
        if (obj.add_time != null) {
            this.add_time = obj.add_time;
        }
        if (obj.id != null) {
            this.id = obj.id;
        }
        if (obj.img != null) {
            this.img = obj.img;
        }
        if (obj.pond_comment_id != null) {
            this.pond_comment_id = obj.pond_comment_id;
        }
        return this;
    };

}
