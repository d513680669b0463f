// Stand-in for the app's API server: one call as the app sends it, a form with token, platform,
// bundle, version, the location extras and data (the request JSON), read by the handlers.
package com.aldalix.apiserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

class Call {
    final Store s;
    final Map<String, String> form;
    final JSONObject data;

    interface View {
        JSONObject of(JSONObject item);
    }

    Call(Store s, Map<String, String> form) throws ApiError {
        this.s = s;
        this.form = form;
        String json = form.get("data");
        try {
            data = json == null || json.trim().isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            throw new ApiError("data 不是有效的 JSON");
        }
    }

    /** A field of the request JSON, trimmed; "" when absent. */
    String str(String key) {
        return data.isNull(key) ? "" : data.optString(key).trim();
    }

    /** A field the call cannot do without. */
    String need(String key) throws ApiError {
        String v = str(key);
        if (v.isEmpty()) throw new ApiError("缺少参数 " + key);
        return v;
    }

    JSONObject needObject(String key) throws ApiError {
        JSONObject o = data.optJSONObject(key);
        if (o == null) throw new ApiError("缺少参数 " + key);
        return o;
    }

    /** A plain form field, such as the pos_lat/pos_lng/city extras the app adds. */
    String param(String key) {
        String v = form.get(key);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    /** The signed-in user, or null when the token is missing or matches no one. */
    JSONObject user() {
        return s.userByToken(param("token"));
    }

    JSONObject login() throws ApiError {
        if (param("token").isEmpty()) throw new ApiError("请先登录");
        JSONObject u = user();
        if (u == null) throw new ApiError("登录已失效，请重新登录");
        return u;
    }

    String uid() {
        JSONObject u = user();
        return u == null ? "" : u.optString("id");
    }

    /** One page of items, by the request's pageParams (page from 1, perPage 10 by default). */
    JSONObject page(List<JSONObject> items, View view) {
        JSONObject pp = data.optJSONObject("pageParams");
        int page = Math.max(1, toInt(pp == null ? "" : pp.optString("page"), 1));
        int perPage = Math.max(0, toInt(pp == null ? "" : pp.optString("perPage"), 10));
        int totalPage = perPage == 0 ? 1 : Math.max(1, (items.size() + perPage - 1) / perPage);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) {
            list.put(view.of(items.get(i)));
        }
        return Store.obj("list", list, "pageInfo", Store.obj("page", String.valueOf(page),
                "perPage", String.valueOf(perPage), "total", String.valueOf(items.size()),
                "totalPage", String.valueOf(totalPage), "isFetchAll", page >= totalPage ? "1" : "0"));
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
