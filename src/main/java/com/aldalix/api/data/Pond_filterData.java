/*
 * Describes one filter option as a "code", a "title" and a "value" string plus a nested "list" of
 * further Pond_filterData, so options form a tree. fromJson recurses into the nested array by
 * calling fromJson on a new instance per element, and toJson recurses the same way. update
 * replaces each field that is non-null in another instance, and getInstance returns a lazily
 * created shared instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pond_filterData extends BaseEntity {

    public static Pond_filterData instance;
    public static Pond_filterData getInstance(){
        if (instance == null){
            instance = new Pond_filterData();
        }
        return instance;
    }

    public String code;
    /**
     * Holds the children of this option. It starts empty, so a leaf serializes with an empty
     * "list" array.
     */
    public ArrayList<Pond_filterData> list = new ArrayList<>();
    public String title;
    public String value;


    public Pond_filterData(){
    }

    public Pond_filterData(String data){
        fromJson(data);
    }
    public Pond_filterData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    @Override
    public Pond_filterData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        // optString gives a default string for a missing key, so code, title and value are each
        // set on every parse.
        if (jsonObject.optString("code") != null){
            code = jsonObject.optString("code");
        }
        try {
            JSONArray listArray = jsonObject.optJSONArray("list");
            if (listArray != null) {
                // Recursion depth follows the nesting in the input. Children are appended to any
                // existing ones, and a non-object element throws and ends this level's loop.
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject subItemObject = listArray.getJSONObject(i);
                    Pond_filterData subItem = new Pond_filterData();
                    subItem.fromJson(subItemObject);
                    list.add(subItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject.optString("title") != null){
            title = jsonObject.optString("title");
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

            // Each child's toJson runs the same steps, so the whole subtree is written.
            JSONArray itemJSONArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                Pond_filterData itemData = list.get(i);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            jsonObject.put("list",itemJSONArray);

            if (title != null){
                jsonObject.put("title",title);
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
    public Pond_filterData update(Pond_filterData obj){
        if (obj.code != null){
            this.code = obj.code;
        }
        if (obj.list != null){
            this.list = obj.list;
        }
        if (obj.title != null){
            this.title = obj.title;
        }
        if (obj.value != null){
            this.value = obj.value;
        }
        return this;
    }

}
