/*
 * Parses a paged list of PondTable entries from the "list" array together with a "pageInfo"
 * object, and toJson writes them back. update replaces the list and page info with another
 * instance's values when those are non-null. getInstance returns one shared instance created on
 * the first call.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.PondTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pond_favsListsData extends BaseEntity {

    public static Pond_favsListsData instance;
    public static Pond_favsListsData getInstance(){
        if (instance == null){
            instance = new Pond_favsListsData();
        }
        return instance;
    }

    public ArrayList<PondTable> list = new ArrayList<>();
    public PageInfoData pageInfo;

    public Pond_favsListsData(){
    }
    public Pond_favsListsData(String data){
        fromJson(data);
    }
    public Pond_favsListsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    @Override
    public Pond_favsListsData fromJson(JSONObject jsonObject) {
        // Null yields null; constructors ignore the return value, so the object keeps an empty
        // list and a null pageInfo.
        if (jsonObject == null) return null;
        try {
            JSONArray listArray = jsonObject.optJSONArray("list");
            if (listArray != null) {
                // Parsed entries are added to the existing list, so repeated parses accumulate. A
                // non-object element throws, and the catch stops the loop there.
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

        // Assigned even when "pageInfo" is absent, so it is non-null after any parse.
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));


        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray itemJSONArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                PondTable itemData = list.get(i);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            jsonObject.put("list",itemJSONArray);

            if (pageInfo != null){
                jsonObject.put("pageInfo", pageInfo.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //有值更新
    public Pond_favsListsData update(Pond_favsListsData obj){
        // Afterwards the list is shared by reference with obj, not copied.
        if (obj.list != null){
            this.list = obj.list;
        }
        if (obj.pageInfo != null){
            this.pageInfo = obj.pageInfo;
        }
        return this;
    }

}
