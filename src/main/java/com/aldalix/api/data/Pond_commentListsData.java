/*
 * Parses a page of pond comments: a "list" array of Pond_commentTable, a "pageInfo" object and a
 * single "pond_comment" entry. fromJson appends the parsed comments, then builds the pageInfo and
 * pond_comment objects. toJson writes the list always and the two objects when present, and update
 * swaps in any non-null field of another instance. getInstance gives one lazily created shared
 * instance.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.table.Pond_commentTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pond_commentListsData extends BaseEntity {

    public static Pond_commentListsData instance;
    public static Pond_commentListsData getInstance(){
        if (instance == null){
            instance = new Pond_commentListsData();
        }
        return instance;
    }

    public ArrayList<Pond_commentTable> list = new ArrayList<>();
    public PageInfoData pageInfo;
    public Pond_commentTable pond_comment;

    public Pond_commentListsData(){
    }
    public Pond_commentListsData(String data){
        fromJson(data);
    }
    public Pond_commentListsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    @Override
    public Pond_commentListsData fromJson(JSONObject jsonObject) {
        // Returns null for null input; a constructor called with null discards that and leaves the
        // fields at their defaults.
        if (jsonObject == null) return null;
        try {
            JSONArray listArray = jsonObject.optJSONArray("list");
            if (listArray != null) {
                // Comments accumulate across calls because the list is never cleared. An element
                // that is not an object throws, and the catch abandons the rest of the array.
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject subItemObject = listArray.getJSONObject(i);
                    Pond_commentTable subItem = new Pond_commentTable();
                    subItem.fromJson(subItemObject);
                    list.add(subItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both objects are constructed unconditionally, even when their keys are absent, so after
        // a parse pageInfo and pond_comment are non-null and toJson emits them.
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));
        pond_comment = new Pond_commentTable(jsonObject.optJSONObject("pond_comment"));


        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray itemJSONArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                Pond_commentTable itemData = list.get(i);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            jsonObject.put("list",itemJSONArray);

            if (pageInfo != null){
                jsonObject.put("pageInfo", pageInfo.toJson());
            }
            if (pond_comment != null){
                jsonObject.put("pond_comment", pond_comment.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //有值更新
    public Pond_commentListsData update(Pond_commentListsData obj){
        if (obj.list != null){
            this.list = obj.list;
        }
        if (obj.pageInfo != null){
            this.pageInfo = obj.pageInfo;
        }
        if (obj.pond_comment != null){
            this.pond_comment = obj.pond_comment;
        }
        return this;
    }

}
