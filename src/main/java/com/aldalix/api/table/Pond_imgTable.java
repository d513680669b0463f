/*
 * Maps one pond image, held in four string fields, to and from an org.json object. PondTable
 * creates one per element of pond_img_list and writes each one back through toJson.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_imgTable extends BaseEntity {

    public static Pond_imgTable instance = null;

    /**
     * Creates the shared object on the first call, then returns that same one.
     */
    public static Pond_imgTable getInstance() {
        if (instance == null) {
            instance = new Pond_imgTable();
        }
        return instance;
    }

    public Pond_imgTable() {

    }

    public String getShortName() {
        return "pond_img";
    }

    public Pond_imgTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public Pond_imgTable(String jsonString) {
        fromJson(jsonString);
    }
    /**
     * Values are kept as text, and after fromJson each one is "" when its key was missing, never
     * null.
     */
    public String add_time;
    public String id;
    /** 图片地址 */
    public String img;
    /** 钓场id */
    public String pond_id;

    /**
     * Null input returns null and leaves the fields untouched; otherwise each key overwrites its
     * field and this is returned.
     */
    @Override
    public Pond_imgTable fromJson(JSONObject json) {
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
        if (json.optString("pond_id") != null) {
            this.pond_id = json.optString("pond_id");
        }
        return this;
    }

    /**
     * Omits null fields. With add_time, id and pond_id unset and img set to "a.jpg", the result
     * holds only img.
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
            if (pond_id != null) {
                json.put("pond_id", pond_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
    /**
     * Non-null fields of obj replace those here, and obj must not be null.
     */
    public Pond_imgTable update(Pond_imgTable obj) {
        if (obj.add_time != null) {
            this.add_time = obj.add_time;
        }
        if (obj.id != null) {
            this.id = obj.id;
        }
        if (obj.img != null) {
            this.img = obj.img;
        }
        if (obj.pond_id != null) {
            this.pond_id = obj.pond_id;
        }
        return this;
    };

}
