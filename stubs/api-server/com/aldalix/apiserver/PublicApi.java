// Stand-in for the app's API server: what the app only reads, answered from the data file. Public
// settings, search hot words, weather by city, provinces/cities/areas and places (POI).
package com.aldalix.apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PublicApi {
    static void register(ApiServer server) {
        server.route("/public/settings", PublicApi::settings);
        server.route("/public/get_search_config", PublicApi::searchConfig);
        server.route("/public/weather", PublicApi::weather);
        server.route("/city/lists", PublicApi::cities);
        server.route("/city/poi", PublicApi::places);
    }

    /** The settings, with current_city_name taken from the caller's located city when it sends one. */
    static Object settings(Call c) {
        JSONObject d = Store.copy(c.s.data.optJSONObject("settings"));
        String city = c.param("city").replaceAll("市$", "");
        if (!city.isEmpty()) Store.set(d, "current_city_name", city);
        return d;
    }

    static Object searchConfig(Call c) {
        JSONArray words = c.s.data.optJSONObject("search_hot_words").optJSONArray(c.str("pond_type"));
        return Store.obj("search_keyword_list", words == null ? new JSONArray() : words);
    }

    static Object weather(Call c) throws ApiError {
        String city = c.need("city");
        JSONObject all = c.s.data.optJSONObject("weather");
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String name = it.next();
            if (!name.equals("default") && Store.sameCity(name, city)) return all.optJSONObject(name);
        }
        return all.optJSONObject("default");
    }

    /** Children of pid ("0" = provinces). */
    static Object cities(Call c) {
        String pid = c.str("pid").isEmpty() ? "0" : c.str("pid");
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = c.s.data.optJSONArray("cities");
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optString("pid").equals(pid)) list.add(all.optJSONObject(i));
        }
        return c.page(list, Store::copy);
    }

    /**
     * Places in the city: matching the keyword (its first "|" part, as the pond form sends
     * "address|city|area"), or else nearest to the caller first. Page 1 starts with the
     * "no location" entry the location picker shows as its first row.
     */
    static Object places(Call c) {
        String city = c.str("city"), keyword = c.str("keyword").split("\\|")[0].trim();
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = c.s.data.optJSONArray("places");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.optJSONObject(i);
            String name = p.optString("name"), address = p.optString("address");
            if (!Store.sameCity(p.optString("city"), city)) continue;
            if (keyword.isEmpty() || name.contains(keyword) || address.contains(keyword) || keyword.contains(name)) list.add(p);
        }
        if (keyword.isEmpty() && !c.param("pos_lat").isEmpty()) {
            list.sort((a, b) -> Double.compare(metres(c, a), metres(c, b)));
        }
        JSONObject d = c.page(list, Store::copy);
        if (d.optJSONObject("pageInfo").optString("page").equals("1")) {
            JSONArray withNone = new JSONArray().put(c.s.data.optJSONObject("poi_none"));
            for (int i = 0; i < d.optJSONArray("list").length(); i++) withNone.put(d.optJSONArray("list").opt(i));
            Store.set(d, "list", withNone);
        }
        return d;
    }

    private static double metres(Call c, JSONObject place) {
        return Store.metres(c.param("pos_lat"), c.param("pos_lng"), place.optString("lat"), place.optString("lng"));
    }
}
