/*
 * Maps a reply whose data key holds a nested object to a Pond_favsListsData field plus result and
 * status strings, and back again. fromJson hands the nested part to the data class's own
 * constructor, toJson asks that object for its own toJson, and update overlays non-null fields
 * from another instance.
 */
package com.aldalix.api.response;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.Pond_favsListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Pond_favsListsResponse extends BaseEntity {

    public static Pond_favsListsResponse instance;
    public static Pond_favsListsResponse getInstance() {
        if (instance == null) {
            instance = new Pond_favsListsResponse();
        }
        return instance;
    }

    public Pond_favsListsData data;
    public String result;
    public String status;

    public Pond_favsListsResponse() {}

    public Pond_favsListsResponse(JSONObject json) {
        this.fromJson(json);
    }

    public Pond_favsListsResponse(String jsonStr) {
        this.fromJson(jsonStr);
    }

    @Override
    public Pond_favsListsResponse fromJson(JSONObject json) {
        if(json == null) return null;

        // Always replaces data with a new object, even when the key is absent or not an object; in
        // that case optJSONObject hands the constructor null.
        this.data = new Pond_favsListsData(json.optJSONObject("data"));

        if(json.optString("result")!=null){
            this.result = json.optString("result");
        }

        if(json.optString("status")!=null){
            this.status = json.optString("status");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.data != null) json.put("data", this.data.toJson());

            if(this.result != null) json.put("result", this.result);

            if(this.status != null) json.put("status", this.status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public Pond_favsListsResponse update(Pond_favsListsResponse obj){
        // Assigns the reference, so both instances share one data object afterwards; a null obj
        // throws NullPointerException.
        if(obj.data != null){
            this.data = obj.data;
        }

        if(obj.result != null){
            this.result = obj.result;
        }

        if(obj.status != null){
            this.status = obj.status;
        }

        return this;
    }
}
