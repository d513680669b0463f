/*
 * Holds a "code" and "value" string pair that fromJson reads and toJson writes, each key only when
 * its field is non-null. update copies whichever of the pair another instance has set, and
 * getInstance returns a single instance created lazily.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_request_filterData extends BaseEntity {

    public static Pond_request_filterData instance;
    public static Pond_request_filterData getInstance(){
        if (instance == null){
            instance = new Pond_request_filterData();
        }
        return instance;
    }

    public String code;
    public String value;


    public Pond_request_filterData(){
    }

    public Pond_request_filterData(String data){
        fromJson(data);
    }
    public Pond_request_filterData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    @Override
    public Pond_request_filterData fromJson(JSONObject jsonObject) {
        // Null input returns null; constructors ignore that, leaving both fields null.
        if (jsonObject == null) return null;
        // A missing key still assigns a field, because optString substitutes a default string
        // instead of null.
        if (jsonObject.optString("code") != null){
            code = jsonObject.optString("code");
        }
        if (jsonObject.optString("value") != null){
            value = jsonObject.optString("value");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (code != null){
                jsonObject.put("code",code);
            }
            if (value != null){
                jsonObject.put("value",value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    //有值更新
    public Pond_request_filterData update(Pond_request_filterData obj){
        // Each field is taken from obj only when it is non-null there.
        if (obj.code != null){
            this.code = obj.code;
        }
        if (obj.value != null){
            this.value = obj.value;
        }
        return this;
    }

}
