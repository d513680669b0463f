/*
 * Maps a JSON object holding a "list" array to a list of Form_itemData and back. fromJson appends
 * one parsed entry per element, and toJson always emits the array, empty when there are no
 * entries. update adopts another instance's list, and getInstance returns a single shared instance
 * made on first use.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PondGet_select_listData extends BaseEntity {

    public static PondGet_select_listData instance;
    public static PondGet_select_listData getInstance(){
        if (instance == null){
            instance = new PondGet_select_listData();
        }
        return instance;
    }

    public ArrayList<Form_itemData> list = new ArrayList<>();

    public PondGet_select_listData(){
    }
    public PondGet_select_listData(String data){
        fromJson(data);
    }
    public PondGet_select_listData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    @Override
    public PondGet_select_listData fromJson(JSONObject jsonObject) {
        // Returns null on null input; constructors ignore the return value, so such an object just
        // stays empty.
        if (jsonObject == null) return null;
        try {
            JSONArray listArray = jsonObject.optJSONArray("list");
            if (listArray != null) {
                // The list is not reset first, so a second parse on the same object adds every
                // element again. A non-object element throws from getJSONObject, and the catch
                // drops it and everything after it.
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject subItemObject = listArray.getJSONObject(i);
                    Form_itemData subItem = new Form_itemData();
                    subItem.fromJson(subItemObject);
                    list.add(subItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray itemJSONArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                Form_itemData itemData = list.get(i);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            jsonObject.put("list",itemJSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //有值更新
    public PondGet_select_listData update(PondGet_select_listData obj){
        // Assigns the other object's list itself, so later changes made through either object show
        // in both.
        if (obj.list != null){
            this.list = obj.list;
        }
        return this;
    }

}
