// Stand-in for the app's API server: what users do to each other and their own lists. Follows
// (/user_favs), friend requests, the messages those leave, delivery addresses, and the settings
// screen's rows.
package com.aldalix.apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class SocialApi {
    private static final String[] ADDRESS_FIELDS = {"name", "tele", "address", "remark", "zipcode", "country",
            "province", "province_id", "city", "city_id", "area", "area_id", "is_default"};

    static void register(ApiServer server) {
        server.route("/user_favs/add", SocialApi::follow);
        server.route("/user_favs/delete", SocialApi::unfollow);
        server.route("/user_favs/lists", SocialApi::follows);
        server.route("/user_friend/add", SocialApi::addFriend);
        server.route("/message/lists", SocialApi::messages);
        server.route("/user_address/add", SocialApi::addAddress);
        server.route("/user_address/update", SocialApi::updateAddress);
        server.route("/user_address/delete", SocialApi::deleteAddress);
        server.route("/user_address/lists", SocialApi::addresses);
        server.route("/user/setting", SocialApi::setting);
    }

    /** The settings rows of the data file; the my_trend tile counts the user's trends. */
    static Object setting(Call c) throws ApiError {
        String uid = c.login().optString("id");
        int trends = 0;
        for (JSONObject t : c.s.trends) if (t.optString("uid").equals(uid)) trends++;
        JSONArray rows = new JSONArray();
        JSONArray all = c.s.data.optJSONObject("setting").optJSONArray("link_list");
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = Store.copy(all.optJSONObject(i));
            if (row.optString("code").equals("my_trend")) Store.set(row, "num", String.valueOf(trends));
            rows.put(row);
        }
        return Store.obj("link_list", rows);
    }

    /** Follows, or unfollows when already following; answers the new state. */
    static Object follow(Call c) throws ApiError {
        JSONObject me = c.login(), other = otherUser(c, "favs_uid");
        String key = me.optString("id") + "|" + other.optString("id");
        if (c.s.follows.remove(key)) return Store.obj("is_favs", "0");
        c.s.follows.add(key);
        c.s.message(other.optString("id"), me, "新的关注", me.optString("username") + " 关注了你");
        return Store.obj("is_favs", "1");
    }

    static Object unfollow(Call c) throws ApiError {
        c.s.follows.remove(c.login().optString("id") + "|" + c.need("favs_uid"));
        return "";
    }

    /** With uid: whom that user follows; with favs_uid: who follows that user. */
    static Object follows(Call c) throws ApiError {
        String uid = c.str("uid"), favsUid = c.str("favs_uid");
        if (uid.isEmpty() && favsUid.isEmpty()) throw new ApiError("缺少参数 uid");
        List<JSONObject> list = new ArrayList<>();
        for (String f : Store.newestFirst(new ArrayList<>(c.s.follows))) {
            String[] pair = f.split("\\|");
            JSONObject u = !uid.isEmpty() ? (pair[0].equals(uid) ? Store.byId(c.s.users, pair[1]) : null)
                    : (pair[1].equals(favsUid) ? Store.byId(c.s.users, pair[0]) : null);
            if (u != null) list.add(u);
        }
        JSONObject viewer = c.user();
        return c.page(list, u -> c.s.publicUser(u, viewer));
    }

    static Object addFriend(Call c) throws ApiError {
        JSONObject me = c.login(), other = otherUser(c, "friend_uid");
        String remark = c.need("remark");
        c.s.friendRequests.add(Store.obj("from_uid", me.optString("id"), "to_uid", other.optString("id"),
                "remark", remark, "add_time", Store.now()));
        c.s.message(other.optString("id"), me, me.optString("username") + " 请求加你为好友", remark);
        return Store.obj("is_friend", "1");
    }

    static Object messages(Call c) throws ApiError {
        JSONObject me = c.login();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : Store.newestFirst(c.s.messages)) if (m.optString("to_uid").equals(me.optString("id"))) mine.add(m);
        return c.page(mine, m -> {
            JSONObject v = Store.copy(m);
            JSONObject from = Store.byId(c.s.users, m.optString("from_uid"));
            if (from != null) Store.set(v, "from_user", c.s.publicUser(from, me));
            return v;
        });
    }

    static Object addAddress(Call c) throws ApiError {
        JSONObject me = c.login(), fields = c.needObject("data");
        if (fields.optString("name").trim().isEmpty()) throw new ApiError("请输入收货人");
        if (fields.optString("tele").trim().isEmpty()) throw new ApiError("请输入手机号");
        JSONObject a = Store.obj("id", c.s.newId(), "uid", me.optString("id"), "uname", me.optString("username"),
                "is_default", "0", "status", "1", "add_time", Store.now());
        apply(c, a, fields);
        c.s.addresses.add(a);
        return a.optString("id");
    }

    static Object updateAddress(Call c) throws ApiError {
        JSONObject a = ownAddress(c);
        apply(c, a, c.needObject("data"));
        return a.optString("id");
    }

    static Object deleteAddress(Call c) throws ApiError {
        JSONObject a = ownAddress(c);
        c.s.addresses.remove(a);
        return a.optString("id");
    }

    /** The user's addresses, the default one first. */
    static Object addresses(Call c) throws ApiError {
        String uid = c.login().optString("id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : Store.newestFirst(c.s.addresses)) {
            if (!a.optString("uid").equals(uid)) continue;
            if (a.optString("is_default").equals("1")) list.add(0, a); else list.add(a);
        }
        return c.page(list, Store::copy);
    }

    private static JSONObject otherUser(Call c, String field) throws ApiError {
        String id = c.need(field);
        if (id.equals(c.uid())) throw new ApiError("不能对自己操作");
        JSONObject u = Store.byId(c.s.users, id);
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    private static JSONObject ownAddress(Call c) throws ApiError {
        JSONObject me = c.login(), a = Store.byId(c.s.addresses, c.need("id"));
        if (a == null) throw new ApiError("地址不存在");
        if (!a.optString("uid").equals(me.optString("id"))) throw new ApiError("不能修改别人的地址");
        return a;
    }

    /** Copies the address fields sent; one default address per user. */
    private static void apply(Call c, JSONObject a, JSONObject fields) {
        for (String key : ADDRESS_FIELDS) {
            if (fields.has(key) && !fields.isNull(key)) Store.set(a, key, fields.optString(key).trim());
        }
        if (!a.optString("is_default").equals("1")) return;
        for (JSONObject other : c.s.addresses) {
            if (other != a && other.optString("uid").equals(a.optString("uid"))) Store.set(other, "is_default", "0");
        }
    }
}
