/*
 * Holds "is_like" and "likes" strings from a JSON object. fromJson reads both, toJson writes each
 * only when it is non-null, and update copies the ones another instance has set. getInstance
 * creates one shared instance on first use.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_likeAddData extends BaseEntity {

    public static Pond_likeAddData instance;
    public static Pond_likeAddData getInstance(){
        if (instance == null){
            instance = new Pond_likeAddData();
        }
        return instance;
    }

    public String is_like;
    public String likes;

    public Pond_likeAddData(){
    }
    public Pond_likeAddData(JSONObject jsonObject){
        fromJson(jsonObject);
    }
    public Pond_likeAddData(String data){
        fromJson(data);
    }

    @Override
    public Pond_likeAddData fromJson(JSONObject jsonObject) {
        // Null input returns null and leaves the fields untouched.
        if (jsonObject == null) return null;
        // For a non-null object the library's optString falls back to a default string instead of
        // null, so both fields are assigned on each parse.
        if (jsonObject.optString("is_like") != null){
            is_like = jsonObject.optString("is_like");
        }
        if (jsonObject.optString("likes") != null){
            likes = jsonObject.optString("likes");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (is_like != null){
                jsonObject.put("is_like",is_like);
            }
            if (likes != null){
                jsonObject.put("likes",likes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //有值更新
    public Pond_likeAddData update(Pond_likeAddData obj){
        // Values that are null in obj are skipped, keeping the current ones.
        if (obj.is_like != null){
            this.is_like = obj.is_like;
        }
        if (obj.likes != null){
            this.likes = obj.likes;
        }
        return this;
    }

}
