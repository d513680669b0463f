// Stand-in for the app's API server: accounts. SMS codes, login by code or password, WeChat binding,
// passwords, push tokens, invitations, and the user's own profile, avatar and user-centre page.
package com.aldalix.apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] EDITABLE = {"username", "img", "sex", "birthday", "abst", "realname", "email",
            "weixin", "pos_title", "province", "province_id", "city", "city_id", "area", "area_id"};

    static void register(ApiServer server) {
        server.route("/sms/send_verify_code", AccountApi::sendCode);
        server.route("/user/login", AccountApi::login);
        server.route("/user_bind/callback", AccountApi::bindCallback);
        server.route("/user/resetPassword", AccountApi::resetPassword);
        server.route("/user_token/add", AccountApi::addPushToken);
        server.route("/user/get", AccountApi::get);
        server.route("/user/home", AccountApi::home);
        server.route("/user/update", AccountApi::update);
        server.route("/user/avatar", AccountApi::avatar);
        server.route("/user/ucenter", AccountApi::ucenter);
        server.route("/user/invite_list", AccountApi::inviteList);
        server.route("/user/update_invite_user", AccountApi::updateInviteUser);
    }

    /** Makes and keeps a code; the app gets only a tele_token, and login checks the MD5 of the typed code. */
    static Object sendCode(Call c) throws ApiError {
        String tele = c.need("tele");
        if (!tele.matches("\\d{11}")) throw new ApiError("请输入11位手机号");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String teleToken = UUID.randomUUID().toString().replace("-", "");
        c.s.sms.put(tele, new String[]{code, teleToken});
        // No SMS is sent: the code only appears on this server's standard output, and it has to be
        // read there to log in.
        System.out.println("[api-server] SMS code for " + tele + ": " + code);
        return Store.obj("tele_token", teleToken);
    }

    /** By password (phone or user name), or by SMS code, which also registers a new phone; keyid binds WeChat. */
    static Object login(Call c) throws ApiError {
        Store s = c.s;
        String tele = c.need("tele"), password = c.str("password");
        JSONObject u = null;
        if (!password.isEmpty()) {
            for (JSONObject x : s.users) {
                if (tele.equals(x.optString("tele")) || tele.equals(x.optString("username"))) u = x;
            }
            if (u == null || !password.equals(u.optString("password"))) throw new ApiError("账号或密码错误");
        } else {
            String[] sent = s.sms.get(tele);
            if (c.str("code").isEmpty()) throw new ApiError("请输入验证码");
            if (sent == null || !sent[1].equals(c.str("tele_token")) || !Store.md5(sent[0]).equalsIgnoreCase(c.str("code"))) {
                throw new ApiError("验证码错误");
            }
            s.sms.remove(tele);
            u = s.userByTele(tele);
            if (u == null) u = s.newUser(tele);
        }
        String keyid = c.str("keyid");
        if (!keyid.isEmpty()) {
            for (JSONObject x : s.users) if (keyid.equals(x.optString("keyid"))) Store.set(x, "keyid", "");
            Store.set(u, "keyid", keyid);
        }
        Store.set(u, "last_dev", c.str("dev"));
        Store.set(u, "last_time", Store.now());
        return s.ownUser(u);
    }

    /** WeChat login: status 2 tells the app the uid is bound to no account yet. */
    static Object bindCallback(Call c) throws ApiError {
        String keyid = c.need("keyid");
        for (JSONObject u : c.s.users) {
            if (keyid.equals(u.optString("keyid"))) return c.s.ownUser(u);
        }
        throw new ApiError(2, "该微信尚未绑定手机号");
    }

    /** type 1: new password after an SMS login (its token); type 2: change, checking the old one. */
    static Object resetPassword(Call c) throws ApiError {
        JSONObject u = c.login();
        String password = c.need("newpassword");
        if (!u.optString("tele").equals(c.str("tele"))) throw new ApiError("手机号与当前账号不符");
        if (c.str("type").equals("2") && !u.optString("password").equals(c.str("oldpassword"))) {
            throw new ApiError("原密码错误");
        }
        Store.set(u, "password", password);
        return "";
    }

    static Object addPushToken(Call c) throws ApiError {
        c.s.pushTokens.put(c.login().optString("id"), c.need("token"));
        return "";
    }

    /** The signed-in user, or with an id another user as this one sees them. */
    static Object get(Call c) throws ApiError {
        String id = c.str("id");
        if (!id.isEmpty() && !id.equals(c.uid())) return AccountApi.home(c);
        return c.s.ownUser(c.login());
    }

    static Object home(Call c) throws ApiError {
        String uid = c.str("uid").isEmpty() ? c.need("id") : c.str("uid");
        JSONObject u = Store.byId(c.s.users, uid);
        if (u == null) throw new ApiError("用户不存在");
        return Store.obj("user", c.s.publicUser(u, c.user()));
    }

    static Object update(Call c) throws ApiError {
        JSONObject u = c.login(), changes = c.needObject("user");
        if (changes.has("username") && changes.optString("username").trim().isEmpty()) throw new ApiError("请输入昵称");
        for (String key : EDITABLE) {
            if (changes.has(key) && !changes.isNull(key)) Store.set(u, key, changes.optString(key).trim());
        }
        return c.s.ownUser(u);
    }

    /** Keeps the base64 image as the avatar; AppService.avatar_url(uid) reads it back. */
    static Object avatar(Call c) throws ApiError {
        JSONObject u = c.login();
        String url = c.s.saveFile(c.need("file"), null);
        Store.set(u, "img", url);
        return url;
    }

    static Object ucenter(Call c) throws ApiError {
        Store s = c.s;
        JSONObject u = c.login(), conf = s.data.optJSONObject("ucenter");
        String uid = u.optString("id");
        int following = 0, trends = 0;
        for (String f : s.follows) if (f.startsWith(uid + "|")) following++;
        for (JSONObject t : s.trends) if (t.optString("uid").equals(uid)) trends++;
        JSONArray tabs = new JSONArray();
        for (int i = 0; i < conf.optJSONArray("top_tab_list").length(); i++) {
            JSONObject tab = Store.copy(conf.optJSONArray("top_tab_list").optJSONObject(i));
            String code = tab.optString("code");
            int n = code.equals("follows") ? following : code.equals("fans") ? s.followers(uid) : trends;
            Store.set(tab, "title", String.valueOf(n));
            tabs.put(tab);
        }
        String lastMessage = "";
        for (JSONObject m : s.messages) if (m.optString("to_uid").equals(uid)) lastMessage = m.optString("add_time");
        JSONObject settings = s.data.optJSONObject("settings");
        String upgrade = settings.optString("is_need_upgrade").equals("1") ? settings.optString("upgrade_url") : "";
        return Store.obj("user", s.ownUser(u), "config_list", conf.optJSONArray("config_list"), "top_tab_list", tabs,
                "upgrade_link", Store.obj("url", upgrade, "title", settings.optString("upgrade_title")),
                "last_message_time", lastMessage);
    }

    static Object inviteList(Call c) throws ApiError {
        JSONObject u = c.login();
        List<JSONObject> invited = new ArrayList<>();
        for (JSONObject x : Store.newestFirst(c.s.users)) {
            if (x.optString("invite_uid").equals(u.optString("id"))) invited.add(x);
        }
        JSONObject d = c.page(invited, x -> c.s.publicUser(x, u));
        Store.set(d, "invite_code", u.optString("invite_code"));
        Store.set(d, "remain_invite_num", String.valueOf(remainingInvites(u)));
        return d;
    }

    static Object updateInviteUser(Call c) throws ApiError {
        JSONObject u = c.login();
        String code = c.need("invite_code");
        JSONObject inviter = null;
        for (JSONObject x : c.s.users) if (code.equalsIgnoreCase(x.optString("invite_code"))) inviter = x;
        if (inviter == null) throw new ApiError("邀请码不存在");
        if (inviter == u) throw new ApiError("不能填写自己的邀请码");
        if (!u.optString("invite_uid").isEmpty()) throw new ApiError("已经填写过邀请码");
        if (remainingInvites(inviter) <= 0) throw new ApiError("该邀请码的邀请次数已用完");
        Store.set(u, "invite_uid", inviter.optString("id"));
        Store.set(inviter, "invite_haved", String.valueOf(Call.toInt(inviter.optString("invite_haved"), 0) + 1));
        c.s.message(inviter.optString("id"), u, "新的邀请", u.optString("username") + " 填写了你的邀请码");
        return Store.obj("user", c.s.ownUser(u));
    }

    private static int remainingInvites(JSONObject u) {
        return Math.max(0, Call.toInt(u.optString("invite_maxs"), 0) - Call.toInt(u.optString("invite_haved"), 0));
    }
}
