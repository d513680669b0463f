/*
 * Maps one pond comment between an org.json object and public string fields, including a list of
 * Pond_comment_imgTable entries parsed from pond_comment_img_list. fromJson fills the fields in
 * place, toJson writes the non-null ones back under the same keys, and update copies another
 * comment's non-null fields onto this one. Absent keys are read as empty strings, so a parsed
 * comment never has null string fields.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pond_commentTable extends BaseEntity {

    public Pond_commentTable() {

    }

    public Pond_commentTable(String jsonString) {
        fromJson(jsonString);
    }

    public Pond_commentTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }
    public static Pond_commentTable instance = null;

    /**
     * Creates one shared comment object on the first call and returns that same object afterwards.
     */
    public static Pond_commentTable getInstance() {
        if (instance == null) {
            instance = new Pond_commentTable();
        }
        return instance;
    }


    public String getShortName() {
        return "pond_comment";
    }

    
    /**
     * All values are stored as text, including counts such as likes and reply_num and ids such as
     * pid.
     */
    public String add_time;
    /** 内容 */
    public String content;
    public String id;
    /** 喜欢数 */
    public String likes;
    /** 回复评论id */
    public String pid;
    /** 评论图片 */
    public ArrayList<Pond_comment_imgTable> pond_comment_img_list = new ArrayList<Pond_comment_imgTable>();
    /** 钓场id */
    public String pond_id;
    /** 发布时间 */
    public String publish_time;
    /** 回复数量 */
    public String reply_num;
    /** 状态 */
    public String status;
    /** 用户id */
    public String uid;
    /** 用户名 */
    public String uname;

    @Override
    public Pond_commentTable fromJson(JSONObject json) {
        // Returns null and changes nothing when json is null; otherwise it returns this.
        if (json == null) {
            return null;
        }
        // optString gives "" for a missing key, so the null check never skips the assignment and
        // every field is overwritten.
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }
        if (json.optString("content") != null) {
            this.content = json.optString("content");
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("likes") != null) {
            this.likes = json.optString("likes");
        }
        if (json.optString("pid") != null) {
            this.pid = json.optString("pid");
        }
        // Image entries are appended to the existing list, so parsing the same JSON twice into one
        // comment doubles the images. A non-object element throws JSONException, which ends the
        // loop there but keeps the earlier items, and parsing continues with pond_id.
        try {
            JSONArray _Pond_comment_img_list = json.optJSONArray("pond_comment_img_list");
            if (_Pond_comment_img_list != null) {
                for (int i = 0; i < _Pond_comment_img_list.length(); i++) {
                    JSONObject subItemObject = _Pond_comment_img_list.getJSONObject(i);
                    Pond_comment_imgTable subItem = new Pond_comment_imgTable();
                    subItem.fromJson(subItemObject);
                    pond_comment_img_list.add(subItem);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (json.optString("pond_id") != null) {
            this.pond_id = json.optString("pond_id");
        }
        if (json.optString("publish_time") != null) {
            this.publish_time = json.optString("publish_time");
        }
        if (json.optString("reply_num") != null) {
            this.reply_num = json.optString("reply_num");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        if (json.optString("uid") != null) {
            this.uid = json.optString("uid");
        }
        if (json.optString("uname") != null) {
            this.uname = json.optString("uname");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
                if (add_time != null) {
                    json.put("add_time", add_time);
                }
                if (content != null) {
                    json.put("content", content);
                }
                if (id != null) {
                    json.put("id", id);
                }
                if (likes != null) {
                    json.put("likes", likes);
                }
                if (pid != null) {
                    json.put("pid", pid);
                }
            // The image array is always emitted, as an empty array when there are no images, so
            // this key is present even when every string field is null.
            JSONArray itemJSONArray = new JSONArray();
            for (int i = 0; i < pond_comment_img_list.size(); i++) {
                Pond_comment_imgTable itemData = pond_comment_img_list.get(i);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            json.put("pond_comment_img_list", itemJSONArray);
                if (pond_id != null) {
                    json.put("pond_id", pond_id);
                }
                if (publish_time != null) {
                    json.put("publish_time", publish_time);
                }
                if (reply_num != null) {
                    json.put("reply_num", reply_num);
                }
                if (status != null) {
                    json.put("status", status);
                }
                if (uid != null) {
                    json.put("uid", uid);
                }
                if (uname != null) {
                    json.put("uname", uname);
                }
        } catch (JSONException e) {
            // The partly filled object is still returned after the trace is printed.
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Copies each non-null field of obj onto this comment and skips nulls. A null obj throws
     * NullPointerException.
     */
    public Pond_commentTable update(Pond_commentTable obj) {
        if (obj.add_time != null) {
            this.add_time = obj.add_time;
        }
        if (obj.content != null) {
            this.content = obj.content;
        }
        if (obj.id != null) {
            this.id = obj.id;
        }
        if (obj.likes != null) {
            this.likes = obj.likes;
        }
        if (obj.pid != null) {
            this.pid = obj.pid;
        }
         // After this assignment the image list is shared by reference, not copied.
         if (obj.pond_comment_img_list != null) {
            this.pond_comment_img_list = obj.pond_comment_img_list;
        }
        if (obj.pond_id != null) {
            this.pond_id = obj.pond_id;
        }
        if (obj.publish_time != null) {
            this.publish_time = obj.publish_time;
        }
        if (obj.reply_num != null) {
            this.reply_num = obj.reply_num;
        }
        if (obj.status != null) {
            this.status = obj.status;
        }
        if (obj.uid != null) {
            this.uid = obj.uid;
        }
        if (obj.uname != null) {
            this.uname = obj.uname;
        }
        return this;
    };
}
