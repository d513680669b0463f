/*
 * Carries only paging parameters for a message-list request. fromJson always replaces pageParams
 * with a PageParamsData built from the nested "pageParams" object, and toJson writes it back as a
 * nested object when it is set. update takes the other request's pageParams reference when it is
 * non-null.
 */
package com.aldalix.api.request;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListsRequest extends BaseEntity {
    public PageParamsData pageParams  ;


    public static MessageListsRequest instance;
    /**
     * Returns one lazily created object shared by every caller; it is not reset between uses, so
     * old paging values remain until they are overwritten.
     */
    public static MessageListsRequest getInstance() {
        if (instance == null) {
            instance = new MessageListsRequest();
        }
        return instance;
    }


    public MessageListsRequest() {
    }

    public MessageListsRequest(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public MessageListsRequest(String jsonObject) {
        fromJson(jsonObject);
    }

    @Override
    public MessageListsRequest fromJson(JSONObject message) {
        if (message == null){
            return null;
        }


        this.pageParams = new PageParamsData(message.optJSONObject("pageParams"));


        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {


            if (this.pageParams != null){
                jsonObject.put("pageParams", this.pageParams.toJson());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public MessageListsRequest update(MessageListsRequest from) {
        if (from.pageParams != null){
            this.pageParams = from.pageParams;
        }
        return this;
    }

}
