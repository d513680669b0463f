// Stand-in for the app's API server: ponds and shops (any pond_type of the settings' pond_tab_list)
// with their join form, cover and images; comments with images and replies on ponds, shops and
// trends; likes and favourites of all of these.
package com.aldalix.apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class PondApi {
    /** Form codes that are also columns of the pond row the app reads. */
    private static final String[] COLUMNS = {"title", "tele", "fee", "fishs", "tags", "info", "address"};

    static void register(ApiServer server) {
        server.route("/pond/add_info", PondApi::addInfo);
        server.route("/pond/get_select_list", PondApi::selectList);
        server.route("/pond/add", PondApi::add);
        server.route("/pond/upload_bg", PondApi::uploadBg);
        server.route("/pond/upload_img_list", PondApi::uploadImage);
        server.route("/pond/delete", PondApi::delete);
        server.route("/pond/detail", PondApi::detail);
        server.route("/pond/lists", PondApi::lists);
        server.route("/pond_comment/add", PondApi::addComment);
        server.route("/pond_comment_img/add", PondApi::addCommentImage);
        server.route("/pond_comment/delete", PondApi::deleteComments);
        server.route("/pond_comment/lists", PondApi::comments);
        server.route("/pond_like/add", PondApi::like);
        server.route("/pond_favs/add", PondApi::addFavourite);
        server.route("/pond_favs/delete", PondApi::deleteFavourite);
    }

    static Object addInfo(Call c) throws ApiError {
        return form(c, c.need("pond_type"));
    }

    static Object selectList(Call c) throws ApiError {
        JSONArray list = c.s.data.optJSONObject("select_lists").optJSONArray(c.need("code"));
        return Store.obj("list", list == null ? new JSONArray() : list);
    }

    static Object add(Call c) throws ApiError {
        JSONObject me = c.login();
        String type = c.need("pond_type");
        JSONObject form = new JSONObject();
        JSONArray sent = c.data.optJSONArray("form_content_list");
        for (int i = 0; sent != null && i < sent.length(); i++) {
            JSONObject item = sent.optJSONObject(i);
            if (item != null && !item.optString("code").isEmpty()) Store.set(form, item.optString("code"), item.optString("value").trim());
        }
        if (form.optString("title").isEmpty()) throw new ApiError("请填写名称");
        JSONObject p = Store.obj("id", c.s.newId(), "type", type, "uid", me.optString("id"),
                "uname", me.optString("username"), "img", "", "is_vip", "0", "rates", "", "status", "1",
                "add_time", Store.now(), "form", form, "imgs", new JSONArray());
        for (String col : COLUMNS) Store.set(p, col, form.optString(col));
        for (String key : new String[]{"province", "city", "area", "pos_lat", "pos_lng"}) Store.set(p, key, c.str(key));
        Store.set(p, "pos_title", !p.optString("address").isEmpty() ? p.optString("address")
                : c.str("province") + c.str("city") + c.str("area"));
        c.s.ponds.add(p);
        return Store.obj("pond_id", p.optString("id"));
    }

    static Object uploadBg(Call c) throws ApiError {
        JSONObject p = ownPond(c);
        String url = c.s.saveFile(c.need("img"), null);
        Store.set(p, "img", url);
        return url;
    }

    static Object uploadImage(Call c) throws ApiError {
        JSONObject p = ownPond(c);
        String url = c.s.saveFile(c.need("img"), null);
        p.optJSONArray("imgs").put(Store.obj("id", c.s.newId(), "img", url, "pond_id", p.optString("id"), "add_time", Store.now()));
        return url;
    }

    /** Deletes a pond or shop, or a trend when pond_type is "trend"; only its author may. */
    static Object delete(Call c) throws ApiError {
        JSONObject me = c.login();
        String type = c.need("pond_type");
        JSONObject item = c.s.target(type, c.need("id"));
        if (item == null || type.endsWith("_comment")) throw new ApiError("内容不存在");
        if (!item.optString("uid").equals(me.optString("id"))) throw new ApiError("不能删除别人发布的内容");
        (type.equals("trend") ? c.s.trends : c.s.ponds).remove(item);
        return "";
    }

    static Object detail(Call c) throws ApiError {
        String type = c.need("pond_type");
        JSONObject p = c.s.target(type, c.need("id"));
        if (p == null || type.equals("trend") || type.endsWith("_comment")) throw new ApiError("内容不存在");
        JSONArray rows = new JSONArray();
        if (!p.optString("tele").isEmpty()) rows.put(Store.obj("type", "tele", "title", p.optString("tele")));
        if (!p.optString("pos_title").isEmpty()) {
            rows.put(Store.obj("type", "location", "title", p.optString("pos_title"),
                    "lat", p.optString("pos_lat"), "lng", p.optString("pos_lng")));
        }
        JSONArray config = form(c, type).optJSONArray("config_list");
        for (int i = 0; i < config.length(); i++) {
            JSONObject item = config.optJSONObject(i);
            String code = item.optString("code"), value = p.optJSONObject("form").optString(code);
            if (value.isEmpty() || code.equals("title") || code.equals("tele") || code.equals("address")
                    || item.optString("type").equals("textarea")) continue;
            rows.put(Store.obj("type", "text", "title", item.optString("title") + "：" + value));
        }
        return Store.obj("info", view(c, p), "info_item_list", rows, "pond_title", c.s.typeTitle(type) + "详情");
    }

    /** type "my"/"favs", or by uid, or the city's list; keyword and filter tags narrow each. */
    static Object lists(Call c) throws ApiError {
        Store s = c.s;
        String type = c.str("type"), pondType = c.str("pond_type"), uid = c.str("uid"), city = c.str("city");
        String keyword = c.str("keyword");
        List<JSONObject> source = type.equals("favs") ? s.favourites(c.login().optString("id"), pondType, s.ponds)
                : Store.newestFirst(s.ponds);
        String owner = type.equals("my") ? c.login().optString("id") : uid;
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject p : source) {
            if (!pondType.isEmpty() && !p.optString("type").equals(pondType)) continue;
            if (!owner.isEmpty() && !p.optString("uid").equals(owner)) continue;
            if (owner.isEmpty() && !type.equals("favs") && !Store.sameCity(p.optString("city"), city)) continue;
            String text = p.optString("title") + p.optString("address") + p.optString("tags") + p.optString("fishs")
                    + p.optString("info") + p.optJSONObject("form").optString("goods");
            if (!keyword.isEmpty() && !text.contains(keyword)) continue;
            if (matchesFilter(p, c.data.optJSONArray("filter"))) items.add(p);
        }
        JSONObject d = c.page(items, p -> view(c, p));
        JSONArray tabs = s.data.optJSONObject("pond_filters").optJSONArray(pondType);
        Store.set(d, "tab_list", tabs == null ? new JSONArray() : tabs);
        Store.set(d, "ad_list", s.data.optJSONArray("ads"));
        Store.set(d, "user_city", city);
        return d;
    }

    static Object addComment(Call c) throws ApiError {
        Store s = c.s;
        JSONObject me = c.login();
        String type = c.need("pond_type"), id = c.need("pond_id"), pid = c.str("pid");
        JSONObject target = s.target(type, id);
        if (target == null || type.endsWith("_comment")) throw new ApiError("内容不存在");
        JSONObject parent = pid.isEmpty() || pid.equals("0") ? null : Store.byId(s.comments, pid);
        if (parent == null && !pid.isEmpty() && !pid.equals("0")) throw new ApiError("评论不存在");
        JSONObject comment = Store.obj("id", s.newId(), "pond_type", type, "pond_id", id,
                "pid", parent == null ? "0" : pid, "uid", me.optString("id"), "uname", me.optString("username"),
                "content", c.str("content"), "status", "1", "add_time", Store.now(), "imgs", new JSONArray());
        s.comments.add(comment);
        if (parent != null) {
            s.message(parent.optString("uid"), me, "新的回复", me.optString("username") + " 回复了你的评论：" + c.str("content"));
        } else {
            s.message(target.optString("uid"), me, "新的评论",
                    me.optString("username") + " 评论了你的" + s.typeTitle(type) + "：" + c.str("content"));
        }
        return Store.obj("comment_id", comment.optString("id"), "comments", String.valueOf(s.commentCount(type, id)));
    }

    static Object addCommentImage(Call c) throws ApiError {
        JSONObject me = c.login(), comment = Store.byId(c.s.comments, c.need("pond_comment_id"));
        if (comment == null) throw new ApiError("评论不存在");
        if (!comment.optString("uid").equals(me.optString("id"))) throw new ApiError("不能修改别人的评论");
        String url = c.s.saveFile(c.need("img"), null);
        comment.optJSONArray("imgs").put(Store.obj("id", c.s.newId(), "img", url,
                "pond_comment_id", comment.optString("id"), "add_time", Store.now()));
        return url;
    }

    /** Deletes the caller's own comments on one pond, shop or trend. */
    static Object deleteComments(Call c) throws ApiError {
        String uid = c.login().optString("id"), type = c.need("pond_type"), id = c.need("pond_id");
        boolean removed = c.s.comments.removeIf(m -> m.optString("uid").equals(uid)
                && m.optString("pond_type").equals(type) && m.optString("pond_id").equals(id));
        if (!removed) throw new ApiError("没有可删除的评论");
        return "";
    }

    /** By uid (a user's comments), by pid (replies, with the parent as pond_comment), or on a pond_id. */
    static Object comments(Call c) throws ApiError {
        Store s = c.s;
        String uid = c.str("uid"), pid = c.str("pid"), type = c.str("pond_type");
        JSONObject parent = null;
        List<JSONObject> items = new ArrayList<>();
        if (!uid.isEmpty()) {
            for (JSONObject m : Store.newestFirst(s.comments)) {
                if (m.optString("uid").equals(uid) && (type.isEmpty() || m.optString("pond_type").equals(type))) items.add(m);
            }
        } else if (!pid.isEmpty() && !pid.equals("0")) {
            parent = Store.byId(s.comments, pid);
            if (parent == null) throw new ApiError("评论不存在");
            for (JSONObject m : s.comments) if (m.optString("pid").equals(pid)) items.add(m);
        } else {
            items = topComments(s, type, c.need("pond_id"));
        }
        JSONObject d = c.page(items, m -> commentView(s, m));
        if (parent != null) Store.set(d, "pond_comment", commentView(s, parent));
        return d;
    }

    /** Likes, or takes the like back when already given; answers the new state and count. */
    static Object like(Call c) throws ApiError {
        JSONObject me = c.login();
        String type = c.need("pond_type"), id = c.need("pond_id");
        JSONObject target = c.s.target(type, id);
        if (target == null) throw new ApiError("内容不存在");
        String key = Store.key(type, id), mine = me.optString("id") + "|" + key;
        boolean liked = !c.s.likes.remove(mine);
        if (liked) {
            c.s.likes.add(mine);
            String what = type.endsWith("_comment") ? "评论" : c.s.typeTitle(type);
            c.s.message(target.optString("uid"), me, "收到点赞", me.optString("username") + " 赞了你的" + what);
        }
        return Store.obj("is_like", liked ? "1" : "0", "likes", String.valueOf(Store.count(c.s.likes, key)));
    }

    static Object addFavourite(Call c) throws ApiError {
        JSONObject me = c.login();
        String type = c.need("pond_type"), id = c.need("id");
        if (c.s.target(type, id) == null || type.endsWith("_comment")) throw new ApiError("内容不存在");
        c.s.favs.add(me.optString("id") + "|" + Store.key(type, id));
        return Store.obj("is_favs", "1");
    }

    static Object deleteFavourite(Call c) throws ApiError {
        c.s.favs.remove(c.login().optString("id") + "|" + Store.key(c.need("pond_type"), c.need("pond_id")));
        return "";
    }

    /** Top-level comments on a pond, shop or trend, newest first. */
    static List<JSONObject> topComments(Store s, String type, String id) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject m : Store.newestFirst(s.comments)) {
            if (m.optString("pond_type").equals(type) && m.optString("pond_id").equals(id) && m.optString("pid").equals("0")) {
                items.add(m);
            }
        }
        return items;
    }

    static JSONObject commentView(Store s, JSONObject m) {
        JSONObject v = Store.copy(m, "imgs");
        int replies = 0;
        for (JSONObject r : s.comments) if (r.optString("pid").equals(m.optString("id"))) replies++;
        Store.set(v, "pond_comment_img_list", m.optJSONArray("imgs"));
        Store.set(v, "likes", String.valueOf(Store.count(s.likes, Store.key("pond_comment", m.optString("id")))));
        Store.set(v, "reply_num", String.valueOf(replies));
        Store.set(v, "publish_time", Store.publishTime(m.optString("add_time")));
        return v;
    }

    /** A pond row as PondTable reads it, with counts and the caller's like/favourite state. */
    private static JSONObject view(Call c, JSONObject p) {
        Store s = c.s;
        String key = Store.key(p.optString("type"), p.optString("id")), me = c.uid();
        JSONObject v = Store.copy(p, "form", "imgs");
        Store.set(v, "pond_img_list", p.optJSONArray("imgs"));
        Store.set(v, "likes", String.valueOf(Store.count(s.likes, key)));
        Store.set(v, "favs", String.valueOf(Store.count(s.favs, key)));
        Store.set(v, "comments", String.valueOf(s.commentCount(p.optString("type"), p.optString("id"))));
        Store.set(v, "is_like", s.likes.contains(me + "|" + key) ? "1" : "0");
        Store.set(v, "is_favs", s.favs.contains(me + "|" + key) ? "1" : "0");
        Store.set(v, "distance", Store.distance(c.param("pos_lat"), c.param("pos_lng"), p.optString("pos_lat"), p.optString("pos_lng")));
        String info = p.optString("info");
        Store.set(v, "share_info", Store.obj("title", p.optString("title"),
                "content", info.length() > 60 ? info.substring(0, 60) : info, "img", p.optString("img"),
                "url", s.data.optJSONObject("settings").optString("android_down_url")));
        return v;
    }

    private static JSONObject form(Call c, String type) {
        JSONObject forms = c.s.data.optJSONObject("pond_add_info");
        return forms.has(type) ? forms.optJSONObject(type) : forms.optJSONObject("pond");
    }

    private static JSONObject ownPond(Call c) throws ApiError {
        JSONObject me = c.login(), p = Store.byId(c.s.ponds, c.need("pond_id"));
        if (p == null) throw new ApiError("内容不存在");
        if (!p.optString("uid").equals(me.optString("id"))) throw new ApiError("不能修改别人发布的内容");
        return p;
    }

    /** Every tag with a value must match the pond's form field or column of that code ("display" is a view mode). */
    private static boolean matchesFilter(JSONObject p, JSONArray filter) {
        for (int i = 0; filter != null && i < filter.length(); i++) {
            JSONObject tag = filter.optJSONObject(i);
            if (tag == null || tag.optString("value").isEmpty() || tag.optString("code").equals("display")) continue;
            String code = tag.optString("code");
            String have = p.optJSONObject("form").has(code) ? p.optJSONObject("form").optString(code) : p.optString(code);
            if (!have.contains(tag.optString("value"))) return false;
        }
        return true;
    }
}
