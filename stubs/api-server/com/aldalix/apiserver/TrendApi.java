// Stand-in for the app's API server: trends (posts) with images or a video, their list tabs and
// their detail with comments. Likes, favourites and comments of trends go through PondApi with
// pond_type "trend", as the app sends them.
package com.aldalix.apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class TrendApi {
    static void register(ApiServer server) {
        server.route("/trend/add_info", TrendApi::addInfo);
        server.route("/trend/add", TrendApi::add);
        server.route("/trend_img/add", TrendApi::addImage);
        server.route("/trend/lists", TrendApi::lists);
        server.route("/trend/detail", TrendApi::detail);
    }

    static Object addInfo(Call c) {
        return Store.obj("add_trend_type_list", c.s.data.optJSONArray("trend_types"));
    }

    static Object add(Call c) throws ApiError {
        JSONObject me = c.login();
        String content = c.str("content"), type = c.str("type");
        if (content.isEmpty()) throw new ApiError("请输入内容");
        if (type.isEmpty()) throw new ApiError("请选择类型");
        JSONObject t = Store.obj("id", c.s.newId(), "uid", me.optString("id"), "uname", me.optString("username"),
                "content", content, "type", type, "title", typeTitle(c, type), "status", "1",
                "add_time", Store.now(), "imgs", new JSONArray());
        for (String key : new String[]{"province", "city", "area", "pos_lat", "pos_lng", "pos_title"}) Store.set(t, key, c.str(key));
        c.s.trends.add(t);
        return Store.obj("trend_id", t.optString("id"));
    }

    /** type "1" is the video itself, "2" its cover; anything else an image. */
    static Object addImage(Call c) throws ApiError {
        JSONObject me = c.login(), t = Store.byId(c.s.trends, c.need("trend_id"));
        if (t == null) throw new ApiError("动态不存在");
        if (!t.optString("uid").equals(me.optString("id"))) throw new ApiError("不能修改别人的动态");
        String type = c.str("type").isEmpty() ? "0" : c.str("type");
        String url = c.s.saveFile(c.need("img"), type.equals("1") ? "video/mp4" : null);
        t.optJSONArray("imgs").put(Store.obj("id", c.s.newId(), "img", url, "trend_id", t.optString("id"),
                "type", type, "add_time", Store.now()));
        return url;
    }

    /**
     * type is a tab code: "new" (all), "follow" (people the caller follows), "city", "best" (liked
     * enough), "my", "favs", or a trend type; uid and keyword narrow it further.
     */
    static Object lists(Call c) throws ApiError {
        Store s = c.s;
        String code = c.str("type"), uid = c.str("uid"), keyword = c.str("keyword"), city = c.str("city");
        String me = code.equals("my") || code.equals("favs") || code.equals("follow") ? c.login().optString("id") : c.uid();
        List<JSONObject> source = code.equals("favs") ? s.favourites(me, "trend", s.trends) : Store.newestFirst(s.trends);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject t : source) {
            String author = t.optString("uid");
            if (!uid.isEmpty() && !author.equals(uid)) continue;
            if (!keyword.isEmpty() && !t.optString("content").contains(keyword)) continue;
            boolean keep;
            switch (code) {
                case "my": keep = author.equals(me); break;
                case "follow": keep = s.follows.contains(me + "|" + author); break;
                case "city": keep = Store.sameCity(t.optString("city"), city); break;
                case "best": keep = isBest(c, t); break;
                case "": case "new": case "favs": keep = true; break;
                default: keep = t.optString("type").equals(code);
            }
            if (keep) items.add(t);
        }
        // A featured trend listed anywhere but on the featured page itself links to that page.
        JSONObject d = c.page(items, t -> {
            JSONObject v = view(c, t);
            if (!code.equals("best") && v.optString("is_best").equals("1")) Store.set(v, "show_more_best", "1");
            return v;
        });
        Store.set(d, "tab_list", s.data.optJSONArray("trend_tabs"));
        Store.set(d, "user_city", city);
        return d;
    }

    static Object detail(Call c) throws ApiError {
        JSONObject t = Store.byId(c.s.trends, c.need("id"));
        if (t == null) throw new ApiError("动态不存在");
        JSONObject d = c.page(PondApi.topComments(c.s, "trend", t.optString("id")), m -> PondApi.commentView(c.s, m));
        Store.set(d, "pond_comment_list", d.remove("list"));
        Store.set(d, "trend", view(c, t));
        Store.set(d, "is_friend", c.s.isFriend(c.uid(), t.optString("uid")) ? "1" : "0");
        return d;
    }

    private static boolean isBest(Call c, JSONObject t) {
        return Store.count(c.s.likes, Store.key("trend", t.optString("id"))) >= Call.toInt(c.s.data.optString("best_likes"), 2);
    }

    private static String typeTitle(Call c, String type) {
        JSONArray types = c.s.data.optJSONArray("trend_types");
        for (int i = 0; i < types.length(); i++) {
            if (types.optJSONObject(i).optString("type").equals(type)) return types.optJSONObject(i).optString("title");
        }
        return "";
    }

    /** A trend as TrendTable reads it, with its author, counts and the caller's relations to both. */
    private static JSONObject view(Call c, JSONObject t) {
        Store s = c.s;
        String key = Store.key("trend", t.optString("id")), me = c.uid(), author = t.optString("uid");
        JSONObject v = Store.copy(t, "imgs"), user = Store.byId(s.users, author);
        Store.set(v, "trend_img_list", t.optJSONArray("imgs"));
        Store.set(v, "pond_type", "trend");
        Store.set(v, "publish_time", Store.publishTime(t.optString("add_time")));
        Store.set(v, "likes", String.valueOf(Store.count(s.likes, key)));
        Store.set(v, "favs", String.valueOf(Store.count(s.favs, key)));
        Store.set(v, "comments", String.valueOf(s.commentCount("trend", t.optString("id"))));
        Store.set(v, "shares", "0");
        Store.set(v, "is_like", s.likes.contains(me + "|" + key) ? "1" : "0");
        Store.set(v, "is_favs", s.favs.contains(me + "|" + key) ? "1" : "0");
        Store.set(v, "is_user_favs", s.follows.contains(me + "|" + author) ? "1" : "0");
        Store.set(v, "is_friend", s.isFriend(me, author) ? "1" : "0");
        Store.set(v, "is_best", isBest(c, t) ? "1" : "0");
        Store.set(v, "is_hots", "0");
        Store.set(v, "is_del", "0");
        Store.set(v, "show_more_best", "0");
        if (user != null) {
            Store.set(v, "user", s.publicUser(user, c.user()));
            Store.set(v, "uname", user.optString("username"));
            Store.set(v, "ucity", user.optString("city"));
        }
        String content = t.optString("content"), img = "";
        JSONArray imgs = t.optJSONArray("imgs");
        if (imgs.length() > 0) img = imgs.optJSONObject(0).optString("img");
        Store.set(v, "share_info", Store.obj("title", user == null ? "" : user.optString("username") + "的动态",
                "content", content.length() > 60 ? content.substring(0, 60) : content, "img", img,
                "url", s.data.optJSONObject("settings").optString("android_down_url")));
        return v;
    }
}
