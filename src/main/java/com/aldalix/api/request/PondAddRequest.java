/*
 * Collects the location, the water-product type and a list of form entries for a new-pond request
 * and maps them to and from JSON. fromJson reads the plain strings with optString and turns each
 * element of the "form_content_list" array into a Form_contentData through that item's own
 * fromJson. toJson rebuilds the array from each item's toJson, and update overlays non-null values
 * from another request. fromJson only appends to the list, so repeated parsing into the same
 * instance, such as the shared getInstance object, accumulates entries.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.Form_contentData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PondAddRequest extends BaseEntity {
    public String area        ;//区
    public String city        ;
    /**
     * The list starts empty so that toJson can iterate over it and fromJson can append to it
     * without null checks.
     */
    public ArrayList<Form_contentData> form_content_list = new ArrayList<Form_contentData>();//养殖信息
    public String pond_type   ;//鱼塘种水产代码
    public String pos_lat     ;//纬度
    public String pos_lng     ;//经度
    public String province    ;

    public static PondAddRequest instance;
    public static PondAddRequest getInstance() {
        if (instance == null) {
            instance = new PondAddRequest();
        }
        return instance;
    }


    public PondAddRequest() {
    }

    public PondAddRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public PondAddRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public PondAddRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }

        if (message.optString("area") != null){
            this.area = message.optString("area");
        }
        if (message.optString("city") != null){
            this.city = message.optString("city");
        }

        // A non-object element makes getJSONObject throw; the catch ends the loop but keeps the
        // items already added, and parsing continues with pond_type below.
        try {
            final JSONArray form_content_listArray = message.optJSONArray("form_content_list");

            if (form_content_listArray != null){
                for (int i = 0 ; i < form_content_listArray.length() ; i++){
                    final JSONObject subItemObject = form_content_listArray.getJSONObject(i);
                    Form_contentData subItem = new Form_contentData();
                    subItem.fromJson(subItemObject);
                    this.form_content_list.add(subItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (message.optString("pond_type") != null){
            this.pond_type = message.optString("pond_type");
        }
        // Coordinates are kept as strings exactly as received; no numeric parsing happens here.
        if (message.optString("pos_lat") != null){
            this.pos_lat = message.optString("pos_lat");
        }
        if (message.optString("pos_lng") != null){
            this.pos_lng = message.optString("pos_lng");
        }
        if (message.optString("province") != null){
            this.province = message.optString("province");
        }


        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            if(this.area != null){ jsonObject.put("area", this.area); }
            if(this.city != null){ jsonObject.put("city", this.city); }
            // Unlike the string fields, the array is written every time, so an empty list produces
            // "form_content_list": [].
            JSONArray itemJSONArray = new JSONArray();
            for (int i = 0 ; i < this.form_content_list.size() ; i++){
                Form_contentData itemData         = this.form_content_list.get(i);
                JSONObject itemJSONObject   = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            jsonObject.put("form_content_list", itemJSONArray);

            if(this.pond_type != null){ jsonObject.put("pond_type", this.pond_type); }
            if(this.pos_lat != null){ jsonObject.put("pos_lat", this.pos_lat); }
            if(this.pos_lng != null){ jsonObject.put("pos_lng", this.pos_lng); }
            if(this.province != null){ jsonObject.put("province", this.province); }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public PondAddRequest update(PondAddRequest from) {
        if(from.area != null){ this.area = from.area; }
        if(from.city != null){ this.city = from.city; }
        // This takes the other request's list object itself, so afterwards both requests share and
        // modify the same list.
        if (from.form_content_list != null){
            this.form_content_list = from.form_content_list;
        }
        if(from.pond_type != null){ this.pond_type = from.pond_type; }
        if(from.pos_lat != null){ this.pos_lat = from.pos_lat; }
        if(from.pos_lng != null){ this.pos_lng = from.pos_lng; }
        if(from.province != null){ this.province = from.province; }

        return this;
    }

}
