/*
 * Maps a user record between org.json objects and public string fields, plus one nested
 * User_levelTable. fromJson reads each key into its field, toJson writes the non-null fields back
 * out, and update merges in the non-null fields of another instance. optString returns a string
 * for any key, present or not, so a parsed instance has every string field set, and both toJson
 * and update depend on that. A lazily created shared instance is kept in a public static field and
 * handed out by getInstance. No method here checks what a field contains; values are kept exactly
 * as text.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides BaseEntity's fromJson and toJson. update is declared only here and takes another
 * UserTable, not a BaseEntity.
 */
public class UserTable extends BaseEntity {
    /**
     * Every field except user_level is a String, so numbers and flags in the JSON are stored as
     * their text. A JSON number 42 under "coins" is read by optString as "42", and toJson writes
     * it back as the string "42", not as a number.
     */
    public String abst;
    public String address;
    public String area;
    public String area_id;
    public String bank_cardid;
    public String bank_name;
    public String bank_phone;
    public String bank_status;
    public String bank_subs;
    public String bank_title;
    public String birthday;
    public String cardid;
    public String city;
    public String city_id;
    public String coins;
    public String country;
    public String email;
    public String favs;
    public String id;
    public String img;
    public String img_bg;
    public String img_fr;
    public String invite_code;
    public String invite_haved;
    public String invite_maxs;
    public String invite_pid;
    public String invite_u1;
    public String invite_u2;
    public String invite_u3;
    public String invite_uid;
    public String is_auth;
    public String is_favs;
    public String is_friend;
    public String is_vip;
    public String jobs;
    public String last_dev;
    public String last_ip;
    public String last_lat;
    public String last_lng;
    public String last_sys;
    public String last_time;
    public String level_id;
    public String logins;
    public String msg_sales;
    public String msg_sys;
    public String openid;
    public String orders;
    public String password;
    public String pos_title;
    public String province;
    public String province_id;
    public String quans;
    public String realname;
    public String reg_dev;
    public String reg_ip;
    public String reg_time;
    public String score;
    public String sex;
    public String shop_login_id;
    public String shop_token;
    public String status;
    public String tags;
    public String tele;
    public String token;
    public String total_apply;
    public String total_comm;
    public String total_month;
    public String total_season;
    public String total_year;
    public String unionid;
    /**
     * The only nested object. It is not cleared when a later fromJson call lacks the key, so a
     * second parse of JSON without "user_level" keeps the level from the first.
     */
    public User_levelTable user_level;
    public String username;
    public String weixin;

    /**
     * Leaves every field null. toJson on a new instance therefore returns an empty object, and
     * passing a new instance to update changes nothing.
     */
    public UserTable() {
    }

    /**
     * Public and mutable. getInstance creates an object only when this is null, so assigning it
     * directly, or setting it to null to get a fresh one on the next call, changes what every
     * later getInstance caller sees.
     */
    public static UserTable instance;

    /**
     * Creates the instance with the no-argument constructor on the first call and returns that
     * same object afterwards. It parses nothing, so the fields stay null until a caller fills them
     * with fromJson or update.
     */
    public static UserTable getInstance() {
        if (instance == null) {
            instance = new UserTable();
        }
        return instance;
    }

    /**
     * Always returns the constant "user"; nothing in this class reads it.
     */
    public String getShortName() {
        return "user";
    }

    /**
     * Fills the fields through fromJson. A null argument makes fromJson return early, so the
     * object is built with all fields null rather than failing.
     */
    public UserTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Passes the raw text to the String overload of fromJson, which this class does not declare
     * and so takes from BaseEntity; only the JSONObject overload below is overridden here.
     */
    public UserTable(String rawJson) {
        fromJson(rawJson);
    }

    /**
     * Overwrites fields on this instance in place and returns it. The return type is UserTable, so
     * callers need no cast.
     */
    @Override
    public UserTable fromJson(JSONObject json) {
        // A null object returns null before any field is touched, so a chained call such as new
        // UserTable().fromJson(x).toJson() throws a NullPointerException when x is null.
        if (json == null) return null;
        // optString returns a string for a missing key as well as a present one, so this test
        // always passes and the field is always assigned. A JSON object without "abst" sets abst
        // to the empty string, replacing any earlier value. Every string line down to weixin
        // follows the same pattern.
        if (json.optString("abst") != null) this.abst = json.optString("abst");
        if (json.optString("address") != null) this.address = json.optString("address");
        if (json.optString("area") != null) this.area = json.optString("area");
        if (json.optString("area_id") != null) this.area_id = json.optString("area_id");
        if (json.optString("bank_cardid") != null) this.bank_cardid = json.optString("bank_cardid");
        if (json.optString("bank_name") != null) this.bank_name = json.optString("bank_name");
        if (json.optString("bank_phone") != null) this.bank_phone = json.optString("bank_phone");
        if (json.optString("bank_status") != null) this.bank_status = json.optString("bank_status");
        if (json.optString("bank_subs") != null) this.bank_subs = json.optString("bank_subs");
        if (json.optString("bank_title") != null) this.bank_title = json.optString("bank_title");
        if (json.optString("birthday") != null) this.birthday = json.optString("birthday");
        if (json.optString("cardid") != null) this.cardid = json.optString("cardid");
        if (json.optString("city") != null) this.city = json.optString("city");
        if (json.optString("city_id") != null) this.city_id = json.optString("city_id");
        if (json.optString("coins") != null) this.coins = json.optString("coins");
        if (json.optString("country") != null) this.country = json.optString("country");
        if (json.optString("email") != null) this.email = json.optString("email");
        if (json.optString("favs") != null) this.favs = json.optString("favs");
        // optString turns non-string values into text, so a numeric id such as 1007 arrives here
        // as "1007". Comparisons against id must therefore be string comparisons.
        if (json.optString("id") != null) this.id = json.optString("id");
        if (json.optString("img") != null) this.img = json.optString("img");
        if (json.optString("img_bg") != null) this.img_bg = json.optString("img_bg");
        if (json.optString("img_fr") != null) this.img_fr = json.optString("img_fr");
        if (json.optString("invite_code") != null) this.invite_code = json.optString("invite_code");
        if (json.optString("invite_haved") != null) this.invite_haved = json.optString("invite_haved");
        if (json.optString("invite_maxs") != null) this.invite_maxs = json.optString("invite_maxs");
        if (json.optString("invite_pid") != null) this.invite_pid = json.optString("invite_pid");
        if (json.optString("invite_u1") != null) this.invite_u1 = json.optString("invite_u1");
        if (json.optString("invite_u2") != null) this.invite_u2 = json.optString("invite_u2");
        if (json.optString("invite_u3") != null) this.invite_u3 = json.optString("invite_u3");
        if (json.optString("invite_uid") != null) this.invite_uid = json.optString("invite_uid");
        if (json.optString("is_auth") != null) this.is_auth = json.optString("is_auth");
        if (json.optString("is_favs") != null) this.is_favs = json.optString("is_favs");
        if (json.optString("is_friend") != null) this.is_friend = json.optString("is_friend");
        if (json.optString("is_vip") != null) this.is_vip = json.optString("is_vip");
        if (json.optString("jobs") != null) this.jobs = json.optString("jobs");
        if (json.optString("last_dev") != null) this.last_dev = json.optString("last_dev");
        if (json.optString("last_ip") != null) this.last_ip = json.optString("last_ip");
        if (json.optString("last_lat") != null) this.last_lat = json.optString("last_lat");
        if (json.optString("last_lng") != null) this.last_lng = json.optString("last_lng");
        if (json.optString("last_sys") != null) this.last_sys = json.optString("last_sys");
        if (json.optString("last_time") != null) this.last_time = json.optString("last_time");
        if (json.optString("level_id") != null) this.level_id = json.optString("level_id");
        if (json.optString("logins") != null) this.logins = json.optString("logins");
        if (json.optString("msg_sales") != null) this.msg_sales = json.optString("msg_sales");
        if (json.optString("msg_sys") != null) this.msg_sys = json.optString("msg_sys");
        if (json.optString("openid") != null) this.openid = json.optString("openid");
        if (json.optString("orders") != null) this.orders = json.optString("orders");
        if (json.optString("password") != null) this.password = json.optString("password");
        if (json.optString("pos_title") != null) this.pos_title = json.optString("pos_title");
        if (json.optString("province") != null) this.province = json.optString("province");
        if (json.optString("province_id") != null) this.province_id = json.optString("province_id");
        if (json.optString("quans") != null) this.quans = json.optString("quans");
        if (json.optString("realname") != null) this.realname = json.optString("realname");
        if (json.optString("reg_dev") != null) this.reg_dev = json.optString("reg_dev");
        if (json.optString("reg_ip") != null) this.reg_ip = json.optString("reg_ip");
        if (json.optString("reg_time") != null) this.reg_time = json.optString("reg_time");
        if (json.optString("score") != null) this.score = json.optString("score");
        if (json.optString("sex") != null) this.sex = json.optString("sex");
        if (json.optString("shop_login_id") != null) this.shop_login_id = json.optString("shop_login_id");
        if (json.optString("shop_token") != null) this.shop_token = json.optString("shop_token");
        if (json.optString("status") != null) this.status = json.optString("status");
        if (json.optString("tags") != null) this.tags = json.optString("tags");
        if (json.optString("tele") != null) this.tele = json.optString("tele");
        if (json.optString("token") != null) this.token = json.optString("token");
        if (json.optString("total_apply") != null) this.total_apply = json.optString("total_apply");
        if (json.optString("total_comm") != null) this.total_comm = json.optString("total_comm");
        if (json.optString("total_month") != null) this.total_month = json.optString("total_month");
        if (json.optString("total_season") != null) this.total_season = json.optString("total_season");
        if (json.optString("total_year") != null) this.total_year = json.optString("total_year");
        if (json.optString("unionid") != null) this.unionid = json.optString("unionid");
        // user_level is replaced only when the JSON holds a "user_level" object.
        if (json.optJSONObject("user_level") != null) this.user_level = new User_levelTable(json.optJSONObject("user_level"));
        // Key order in this method has no effect, since each line reads one key and writes one
        // field, so lines can be added or moved without changing the result.
        if (json.optString("username") != null) this.username = json.optString("username");
        if (json.optString("weixin") != null) this.weixin = json.optString("weixin");
        // Returns the same object as this, not a copy.
        return this;
    }

    /**
     * Builds a new JSONObject with only the non-null fields. A field set to "" by fromJson is
     * still written, as an empty string. So after fromJson, toJson emits every string key, and
     * missing inputs come out as ""; user_level is emitted only when the JSON held one.
     */
    @Override
    public JSONObject toJson() {
        // The top-level object is new on each call, so editing the returned JSON does not change
        // this instance's string fields.
        JSONObject json = new JSONObject();
        // Keys are written in the order listed. If a put throws, the catch below keeps the keys
        // written so far, so a failure at user_level would leave out user_level, username and
        // weixin.
        try {
            if (abst != null) json.put("abst", abst);
            if (address != null) json.put("address", address);
            if (area != null) json.put("area", area);
            if (area_id != null) json.put("area_id", area_id);
            if (bank_cardid != null) json.put("bank_cardid", bank_cardid);
            if (bank_name != null) json.put("bank_name", bank_name);
            if (bank_phone != null) json.put("bank_phone", bank_phone);
            if (bank_status != null) json.put("bank_status", bank_status);
            if (bank_subs != null) json.put("bank_subs", bank_subs);
            if (bank_title != null) json.put("bank_title", bank_title);
            if (birthday != null) json.put("birthday", birthday);
            if (cardid != null) json.put("cardid", cardid);
            if (city != null) json.put("city", city);
            if (city_id != null) json.put("city_id", city_id);
            if (coins != null) json.put("coins", coins);
            if (country != null) json.put("country", country);
            if (email != null) json.put("email", email);
            if (favs != null) json.put("favs", favs);
            if (id != null) json.put("id", id);
            if (img != null) json.put("img", img);
            if (img_bg != null) json.put("img_bg", img_bg);
            if (img_fr != null) json.put("img_fr", img_fr);
            if (invite_code != null) json.put("invite_code", invite_code);
            if (invite_haved != null) json.put("invite_haved", invite_haved);
            if (invite_maxs != null) json.put("invite_maxs", invite_maxs);
            if (invite_pid != null) json.put("invite_pid", invite_pid);
            if (invite_u1 != null) json.put("invite_u1", invite_u1);
            if (invite_u2 != null) json.put("invite_u2", invite_u2);
            if (invite_u3 != null) json.put("invite_u3", invite_u3);
            if (invite_uid != null) json.put("invite_uid", invite_uid);
            if (is_auth != null) json.put("is_auth", is_auth);
            if (is_favs != null) json.put("is_favs", is_favs);
            if (is_friend != null) json.put("is_friend", is_friend);
            if (is_vip != null) json.put("is_vip", is_vip);
            if (jobs != null) json.put("jobs", jobs);
            if (last_dev != null) json.put("last_dev", last_dev);
            if (last_ip != null) json.put("last_ip", last_ip);
            if (last_lat != null) json.put("last_lat", last_lat);
            if (last_lng != null) json.put("last_lng", last_lng);
            if (last_sys != null) json.put("last_sys", last_sys);
            if (last_time != null) json.put("last_time", last_time);
            if (level_id != null) json.put("level_id", level_id);
            if (logins != null) json.put("logins", logins);
            if (msg_sales != null) json.put("msg_sales", msg_sales);
            if (msg_sys != null) json.put("msg_sys", msg_sys);
            if (openid != null) json.put("openid", openid);
            if (orders != null) json.put("orders", orders);
            if (password != null) json.put("password", password);
            if (pos_title != null) json.put("pos_title", pos_title);
            if (province != null) json.put("province", province);
            if (province_id != null) json.put("province_id", province_id);
            if (quans != null) json.put("quans", quans);
            if (realname != null) json.put("realname", realname);
            if (reg_dev != null) json.put("reg_dev", reg_dev);
            if (reg_ip != null) json.put("reg_ip", reg_ip);
            if (reg_time != null) json.put("reg_time", reg_time);
            if (score != null) json.put("score", score);
            if (sex != null) json.put("sex", sex);
            if (shop_login_id != null) json.put("shop_login_id", shop_login_id);
            if (shop_token != null) json.put("shop_token", shop_token);
            if (status != null) json.put("status", status);
            if (tags != null) json.put("tags", tags);
            if (tele != null) json.put("tele", tele);
            if (token != null) json.put("token", token);
            if (total_apply != null) json.put("total_apply", total_apply);
            if (total_comm != null) json.put("total_comm", total_comm);
            if (total_month != null) json.put("total_month", total_month);
            if (total_season != null) json.put("total_season", total_season);
            if (total_year != null) json.put("total_year", total_year);
            if (unionid != null) json.put("unionid", unionid);
            // Nests the result of User_levelTable.toJson under "user_level". The output has a JSON
            // object there rather than a string, which is the shape fromJson reads back with
            // optJSONObject.
            if (user_level != null) json.put("user_level", user_level.toJson());
            if (username != null) json.put("username", username);
            if (weixin != null) json.put("weixin", weixin);
        } catch (JSONException e) {
            // The error is only printed to standard error; callers get no signal that the returned
            // object is incomplete.
            e.printStackTrace();
        }
        // Always returns an object, never null, even after an exception.
        return json;
    }

    public UserTable update(UserTable obj) {
        // obj must not be null; this first dereference throws a NullPointerException before any
        // field is copied.
        if (obj.abst != null) this.abst = obj.abst;
        if (obj.address != null) this.address = obj.address;
        if (obj.area != null) this.area = obj.area;
        if (obj.area_id != null) this.area_id = obj.area_id;
        if (obj.bank_cardid != null) this.bank_cardid = obj.bank_cardid;
        if (obj.bank_name != null) this.bank_name = obj.bank_name;
        if (obj.bank_phone != null) this.bank_phone = obj.bank_phone;
        if (obj.bank_status != null) this.bank_status = obj.bank_status;
        if (obj.bank_subs != null) this.bank_subs = obj.bank_subs;
        if (obj.bank_title != null) this.bank_title = obj.bank_title;
        if (obj.birthday != null) this.birthday = obj.birthday;
        if (obj.cardid != null) this.cardid = obj.cardid;
        if (obj.city != null) this.city = obj.city;
        if (obj.city_id != null) this.city_id = obj.city_id;
        if (obj.coins != null) this.coins = obj.coins;
        if (obj.country != null) this.country = obj.country;
        if (obj.email != null) this.email = obj.email;
        if (obj.favs != null) this.favs = obj.favs;
        if (obj.id != null) this.id = obj.id;
        if (obj.img != null) this.img = obj.img;
        if (obj.img_bg != null) this.img_bg = obj.img_bg;
        if (obj.img_fr != null) this.img_fr = obj.img_fr;
        if (obj.invite_code != null) this.invite_code = obj.invite_code;
        if (obj.invite_haved != null) this.invite_haved = obj.invite_haved;
        if (obj.invite_maxs != null) this.invite_maxs = obj.invite_maxs;
        if (obj.invite_pid != null) this.invite_pid = obj.invite_pid;
        if (obj.invite_u1 != null) this.invite_u1 = obj.invite_u1;
        if (obj.invite_u2 != null) this.invite_u2 = obj.invite_u2;
        if (obj.invite_u3 != null) this.invite_u3 = obj.invite_u3;
        if (obj.invite_uid != null) this.invite_uid = obj.invite_uid;
        if (obj.is_auth != null) this.is_auth = obj.is_auth;
        if (obj.is_favs != null) this.is_favs = obj.is_favs;
        if (obj.is_friend != null) this.is_friend = obj.is_friend;
        if (obj.is_vip != null) this.is_vip = obj.is_vip;
        if (obj.jobs != null) this.jobs = obj.jobs;
        if (obj.last_dev != null) this.last_dev = obj.last_dev;
        if (obj.last_ip != null) this.last_ip = obj.last_ip;
        if (obj.last_lat != null) this.last_lat = obj.last_lat;
        if (obj.last_lng != null) this.last_lng = obj.last_lng;
        if (obj.last_sys != null) this.last_sys = obj.last_sys;
        if (obj.last_time != null) this.last_time = obj.last_time;
        if (obj.level_id != null) this.level_id = obj.level_id;
        if (obj.logins != null) this.logins = obj.logins;
        if (obj.msg_sales != null) this.msg_sales = obj.msg_sales;
        if (obj.msg_sys != null) this.msg_sys = obj.msg_sys;
        if (obj.openid != null) this.openid = obj.openid;
        if (obj.orders != null) this.orders = obj.orders;
        if (obj.password != null) this.password = obj.password;
        if (obj.pos_title != null) this.pos_title = obj.pos_title;
        if (obj.province != null) this.province = obj.province;
        if (obj.province_id != null) this.province_id = obj.province_id;
        if (obj.quans != null) this.quans = obj.quans;
        if (obj.realname != null) this.realname = obj.realname;
        if (obj.reg_dev != null) this.reg_dev = obj.reg_dev;
        if (obj.reg_ip != null) this.reg_ip = obj.reg_ip;
        if (obj.reg_time != null) this.reg_time = obj.reg_time;
        if (obj.score != null) this.score = obj.score;
        if (obj.sex != null) this.sex = obj.sex;
        if (obj.shop_login_id != null) this.shop_login_id = obj.shop_login_id;
        if (obj.shop_token != null) this.shop_token = obj.shop_token;
        if (obj.status != null) this.status = obj.status;
        if (obj.tags != null) this.tags = obj.tags;
        if (obj.tele != null) this.tele = obj.tele;
        if (obj.token != null) this.token = obj.token;
        if (obj.total_apply != null) this.total_apply = obj.total_apply;
        if (obj.total_comm != null) this.total_comm = obj.total_comm;
        if (obj.total_month != null) this.total_month = obj.total_month;
        if (obj.total_season != null) this.total_season = obj.total_season;
        if (obj.total_year != null) this.total_year = obj.total_year;
        if (obj.unionid != null) this.unionid = obj.unionid;
        // The reference itself is copied, so afterwards both objects share one User_levelTable,
        // and a change made through either is seen by the other.
        if (obj.user_level != null) this.user_level = obj.user_level;
        if (obj.username != null) this.username = obj.username;
        if (obj.weixin != null) this.weixin = obj.weixin;
        // Returns this so the merge can be chained, as in getInstance().update(fresh).toJson().
        return this;
    }
}
