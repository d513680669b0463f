/*
 * Holds a user's profile as a row of the USER table through the annotated Model base class, and
 * converts it from and to the server's JSON. fromJson fills every column from a response object,
 * renaming several keys on the way. toJson builds a smaller object and adds the id, tele and
 * address fields only when updateable is false.
 */
package com.aldalix.fish.protocol;

import com.aldalix.external.activeandroid.Model;
import com.aldalix.external.activeandroid.annotation.Column;
import com.aldalix.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

// 用户

@Table(name = "USER")
public class USER extends Model {
    /**
     * Marked unique, so two rows can't share one server id; fromJson stores -1 when the response
     * has no id.
     */
    @Column(name = "USER_id", unique = true)
    public int id;          // 用户id

    @Column(name = "name")
    public String name;     // 用户名称


    @Column(name = "tele")
    public String tele;     // 电话

    @Column(name = "email")
    public String email;    // 邮箱


    @Column(name = "sign")
    public String sign;

    @Column(name = "avatar")
    public String avatar;   // 头像

    @Column(name = "status")
    public int status;

    @Column(name = "sex")
    public int sex;

    @Column(name = "score")
    public int score;

    @Column(name = "token")
    public String token;

    @Column(name = "coupon")
    public int coupon;    // 优惠券


    @Column(name = "favourite")
    public int fav;    // 收藏记录

    @Column(name = "province")
    public String province;

    @Column(name = "city")
    public String city;

    @Column(name = "county")
    public String county;

    @Column(name = "address")
    public String address;

    @Column(name = "jobs")
    public String jobs;

    @Column(name = "level")
    public int level;

    @Column(name = "msg_express")
    public boolean msg_express;

    @Column(name = "msg_sales")
    public boolean msg_sales;

    @Column(name = "msg_sys")
    public boolean msg_sys;

    @Column(name = "order_fahuo")
    public int order_fahuo;

    @Column(name = "order_fukuan")
    public int order_fukuan;

    @Column(name = "order_shouhuo")
    public int order_shouhuo;

    @Column(name = "weibo")
    public boolean weibo;

    @Column(name = "weixin")
    public boolean weixin;

    @Column(name = "qq")
    public boolean qq;


    /**
     * A null json leaves every field as it was. Several server keys differ from field names:
     * username maps to name, img to avatar, quans to coupon, favs to fav and area to county.
     */
    public void fromJson(JSONObject json) throws JSONException {
        if (json != null) {
            id = json.optInt("id", -1);
            name = json.optString("username");

            tele = json.optString("tele");
            email = json.optString("email");
            sign = json.optString("sign");
            avatar = json.optString("img");

            sex = json.optInt("sex");
            score = json.optInt("score");
            status = json.optInt("status");

            token = json.optString("token");
            coupon = json.optInt("quans");
            // Unlike the other keys, favs is read with getInt, so a response without it throws
            // JSONException after the fields above are set and leaves the fields below unchanged.
            fav = json.getInt("favs");

            province = json.optString("province");
            city = json.optString("city");
            county = json.optString("area");

            address = json.optString("address");
            jobs = json.optString("jobs");

            level = json.optInt("level");


            // A flag is true only for the value 1; 0, any other number or a missing key gives
            // false.
            msg_express = json.optInt("msg_express", 0) == 1;
            msg_sales = json.optInt("msg_sales", 0) == 1;
            msg_sys = json.optInt("msg_sys", 0) == 1;

            order_fahuo = json.optInt("order_fahuo");
            order_fukuan = json.optInt("order_fukuan");
            order_shouhuo = json.optInt("order_shouhuo");

            weibo = json.optInt("weibo", 0) == 1;
            weixin = json.optInt("weixin", 0) == 1;
            qq = json.optInt("qq", 0) == 1;
        }
    }

    public JSONObject toJson() throws JSONException {
        // Defaults to updateable, which leaves out id, tele and address.
        return toJson(true);
    }

    public JSONObject toJson(boolean updateable) throws JSONException {
        JSONObject json = new JSONObject();

        // A null string field is left out of the object, because JSONObject.put with a null value
        // removes the key.
        json.put("username", name);
        json.put("email", email);
        json.put("sign", sign);
        json.put("sex", sex);

        json.put("province", province);
        json.put("city", city);
        json.put("area", county);


        if (!updateable) {
            json.put("id", id);
            json.put("tele", tele);
            json.put("address", address);
        }


        return json;
    }

}
