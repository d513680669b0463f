/*
 * Holds four text values (content, img, title, url) read from and written to a flat JSON object.
 * fromJson fills them from same-named keys, toJson writes back the non-null ones, and update
 * merges non-null values from another instance. A lazily created static instance offers one shared
 * copy.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Share_infoData extends BaseEntity {

    //////////////////成员变量////////////////
    public String content;
    public String img;
    public String title;
    public String url;

    public Share_infoData() {
    }

    public Share_infoData(String data) {
        fromJson(data);
    }

    public Share_infoData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    //////////////////单例////////////////
    public static Share_infoData instance;

    public static Share_infoData getInstance() {
        if (instance == null) {
            instance = new Share_infoData();
        }
        return instance;
    }

    //////////////////json方法////////////////
    @Override
    public Share_infoData fromJson(JSONObject jsonObject) {
        // A null input returns null, so a caller chaining on the result must check it.
        if (jsonObject == null) {
            return null;
        }

        // optString never returns null and does not throw, which is why no try block is needed. A
        // missing key sets the field to an empty string, so each check here passes.
        if (jsonObject.optString("content") != null) {
            this.content = jsonObject.optString("content");
        }
        if (jsonObject.optString("img") != null) {
            this.img = jsonObject.optString("img");
        }
        if (jsonObject.optString("title") != null) {
            this.title = jsonObject.optString("title");
        }
        if (jsonObject.optString("url") != null) {
            this.url = jsonObject.optString("url");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            // Only non-null fields are written, so a fresh instance serialises to an empty object.
            if (this.content != null) {
                jsonObject.put("content", this.content);
            }
            if (this.img != null) {
                jsonObject.put("img", this.img);
            }
            if (this.title != null) {
                jsonObject.put("title", this.title);
            }
            if (this.url != null) {
                jsonObject.put("url", this.url);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Empty strings count as values and overwrite; only null fields in obj are skipped. obj must
     * be non-null.
     */
    public Share_infoData update(Share_infoData obj) {
        if (obj.content != null) {
            this.content = obj.content;
        }
        if (obj.img != null) {
            this.img = obj.img;
        }
        if (obj.title != null) {
            this.title = obj.title;
        }
        if (obj.url != null) {
            this.url = obj.url;
        }
        return this;
    }

}
