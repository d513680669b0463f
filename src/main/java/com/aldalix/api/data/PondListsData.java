/*
 * Parses a pond listing response: an "ad_list" of Ad_appTable, a "list" of PondTable, a "pageInfo"
 * object, a "tab_list" of Pond_filterData and a "user_city" string. Each array is read in its own
 * try block, so a malformed element ends only that array's loop and the other arrays are still
 * parsed. toJson writes the three arrays unconditionally and writes pageInfo and user_city only
 * when set. update overwrites each field for which the other instance holds a non-null value.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.Ad_appTable;
import com.aldalix.api.table.PondTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PondListsData extends BaseEntity {

    public static PondListsData instance;
    /**
     * Lazily creates one shared instance on the first call and hands back that same object
     * afterwards.
     */
    public static PondListsData getInstance(){
        if (instance == null){
            instance = new PondListsData();
        }
        return instance;
    }

    public ArrayList<Ad_appTable> ad_list = new ArrayList<>();
    public ArrayList<PondTable> list = new ArrayList<>();
    public PageInfoData pageInfo;
    public ArrayList<Pond_filterData> tab_list = new ArrayList<>();
    public String user_city;

    public PondListsData(){
    }
    public PondListsData(String data){
        fromJson(data);
    }
    public PondListsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    @Override
    public PondListsData fromJson(JSONObject jsonObject) {
        // Null input returns null; a constructor given null ignores that result and keeps the
        // empty defaults.
        if (jsonObject == null) return null;
        try {
            JSONArray ad_listArray = jsonObject.optJSONArray("ad_list");
            if (ad_listArray != null) {
                // Appends to ad_list without clearing it, so a repeated parse into the same object
                // doubles the entries.
                for (int i = 0; i < ad_listArray.length(); i++) {
                    JSONObject subItemObject = ad_listArray.getJSONObject(i);
                    Ad_appTable subItem = new Ad_appTable();
                    subItem.fromJson(subItemObject);
                    ad_list.add(subItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONArray listArray = jsonObject.optJSONArray("list");
            if (listArray != null) {
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject subItemObject = listArray.getJSONObject(i);
                    PondTable subItem = new PondTable();
                    subItem.fromJson(subItemObject);
                    list.add(subItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Always assigns a new PageInfoData, even when the key is absent and optJSONObject yields
        // null. pageInfo is therefore non-null after any parse of a non-null object, and toJson
        // will then include it.
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));
        try {
            JSONArray tab_listArray = jsonObject.optJSONArray("tab_list");
            if (tab_listArray != null) {
                for (int i = 0; i < tab_listArray.length(); i++) {
                    JSONObject subItemObject = tab_listArray.getJSONObject(i);
                    Pond_filterData subItem = new Pond_filterData();
                    subItem.fromJson(subItemObject);
                    tab_list.add(subItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // optString returns the library's default string for a missing key rather than null, so
        // user_city is assigned on every parse.
        if (jsonObject.optString("user_city") != null){
            user_city = jsonObject.optString("user_city");
        }


        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray itemJSONArray = new JSONArray();
            for (int i = 0; i < ad_list.size(); i++) {
                Ad_appTable itemData = ad_list.get(i);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            jsonObject.put("ad_list",itemJSONArray);

            itemJSONArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                PondTable itemData = list.get(i);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            jsonObject.put("list",itemJSONArray);

            // When pageInfo is null, as on a default-constructed object before any parse, the key
            // is omitted.
            if (pageInfo != null){
                jsonObject.put("pageInfo", pageInfo.toJson());
            }
            itemJSONArray = new JSONArray();
            for (int i = 0; i < tab_list.size(); i++) {
                Pond_filterData itemData = tab_list.get(i);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            jsonObject.put("tab_list",itemJSONArray);

            if (user_city != null){
                jsonObject.put("user_city",user_city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //有值更新
    public PondListsData update(PondListsData obj){
        // Each non-null field of obj replaces this object's field by reference. Because the list
        // fields start as empty lists, they are replaced even when obj parsed nothing into them.
        if (obj.ad_list != null){
            this.ad_list = obj.ad_list;
        }
        if (obj.list != null){
            this.list = obj.list;
        }
        if (obj.pageInfo != null){
            this.pageInfo = obj.pageInfo;
        }
        if (obj.tab_list != null){
            this.tab_list = obj.tab_list;
        }
        if (obj.user_city != null){
            this.user_city = obj.user_city;
        }
        return this;
    }

}
