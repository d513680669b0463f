/*
 * Carries the result of adding a pond comment: a "comment_id" and a "comments" string. fromJson
 * reads both, toJson writes each only when it is non-null, and update merges in only the fields
 * the other instance has set. getInstance lazily creates one shared instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_commentAddData extends BaseEntity {

    public static Pond_commentAddData instance;
    public static Pond_commentAddData getInstance(){
        if (instance == null){
            instance = new Pond_commentAddData();
        }
        return instance;
    }

    public String comment_id;
    public String comments;

    public Pond_commentAddData(){
    }
    public Pond_commentAddData(JSONObject jsonObject){
        fromJson(jsonObject);
    }
    public Pond_commentAddData(String data){
        fromJson(data);
    }

    @Override
    public Pond_commentAddData fromJson(JSONObject jsonObject) {
        // A null object gives back null without touching the fields.
        if (jsonObject == null) return null;
        // The library's optString substitutes a default string when the key is missing, so both
        // fields are always assigned here.
        if (jsonObject.optString("comment_id") != null){
            comment_id = jsonObject.optString("comment_id");
        }
        if (jsonObject.optString("comments") != null){
            comments = jsonObject.optString("comments");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (comment_id != null){
                jsonObject.put("comment_id",comment_id);
            }
            if (comments != null){
                jsonObject.put("comments",comments);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //有值更新
    public Pond_commentAddData update(Pond_commentAddData obj){
        // Fields that are null in obj leave the current values in place.
        if (obj.comment_id != null){
            this.comment_id = obj.comment_id;
        }
        if (obj.comments != null){
            this.comments = obj.comments;
        }
        return this;
    }

}
