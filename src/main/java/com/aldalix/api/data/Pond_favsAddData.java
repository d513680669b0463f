/*
 * Holds a single "is_favs" string. fromJson reads it, toJson writes it only when it is non-null,
 * and update copies it from another instance when that instance has it set. getInstance lazily
 * makes one shared instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_favsAddData extends BaseEntity {

    public static Pond_favsAddData instance;
    public static Pond_favsAddData getInstance(){
        if (instance == null){
            instance = new Pond_favsAddData();
        }
        return instance;
    }

    public String is_favs;

    public Pond_favsAddData(){
    }
    public Pond_favsAddData(JSONObject jsonObject){
        fromJson(jsonObject);
    }
    public Pond_favsAddData(String data){
        fromJson(data);
    }

    @Override
    public Pond_favsAddData fromJson(JSONObject jsonObject) {
        // Null input returns null; otherwise optString yields a default string for a missing key,
        // so is_favs is assigned on each parse.
        if (jsonObject == null) return null;
        if (jsonObject.optString("is_favs") != null){
            is_favs = jsonObject.optString("is_favs");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (is_favs != null){
                jsonObject.put("is_favs",is_favs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //有值更新
    public Pond_favsAddData update(Pond_favsAddData obj){
        // A null is_favs in obj keeps the current value.
        if (obj.is_favs != null){
            this.is_favs = obj.is_favs;
        }
        return this;
    }

}
