/*
 * Holds the app-wide settings as raw strings plus two lists, and converts them to and from one
 * JSON object. fromJson reads each key with optString and appends array elements to the lists.
 * toJson writes back the string fields that are non-null and always writes both lists. update
 * merges another instance's non-null fields into this one. Callers can share one copy through the
 * lazily created static instance, filling it with fromJson or update.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicSettingsData extends BaseEntity {

    //////////////////成员变量////////////////
    public String about_url;
    /**
     * Every scalar setting is held as text, including values such as is_need_upgrade and
     * launch_ad_seconds. Nothing in this class converts them, so readers must parse them
     * themselves.
     */
    public String android_down_url;
    public String current_city_name;
    public String invite_url;
    public String ios_down_url;
    public String is_ios_review;
    public String is_need_upgrade;
    public String launch_ad_img;
    public String launch_ad_seconds;
    public String login_ad_img;
    public String logout_url;
    public String order_auto_cancel_time;
    /**
     * Starts empty, never null, so toJson can always iterate it. fromJson adds to it rather than
     * replacing it.
     */
    public ArrayList<String> order_cancel_reason_list = new ArrayList<>();
    /**
     * Each tab is read by LinkData.fromJson and written back by LinkData.toJson.
     */
    public ArrayList<LinkData> pond_tab_list = new ArrayList<>();
    public String qq_app_id;
    public String qq_app_key;
    public String register_url;
    public String register_weixin;
    public String service_tele;
    public String service_weixin;
    public String shop_url;
    public String umeng_app_id;
    public String upgrade_content;
    public String upgrade_title;
    public String upgrade_url;
    public String wb_app_id;
    public String wb_app_key;
    public String wechat_app_id;
    public String wechat_app_key;

    /**
     * Leaves every string field null, so toJson omits them. Because the lists are non-null,
     * update(new PublicSettingsData()) still swaps this object's lists for the empty ones.
     */
    public PublicSettingsData() {
    }

    /**
     * Hands the raw text to the inherited fromJson(String) overload.
     */
    public PublicSettingsData(String data) {
        fromJson(data);
    }

    /**
     * Fills the fields from an already parsed object. A null argument leaves every field at its
     * default.
     */
    public PublicSettingsData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    //////////////////单例////////////////
    public static PublicSettingsData instance;

    /**
     * The shared object is created empty and is not filled here. Callers must load it with
     * fromJson or update, or assign instance directly.
     */
    public static PublicSettingsData getInstance() {
        if (instance == null) {
            instance = new PublicSettingsData();
        }
        return instance;
    }

    //////////////////json方法////////////////
    @Override
    public PublicSettingsData fromJson(JSONObject jsonObject) {
        // A null input returns null instead of this, so a chained call on the result must check
        // for it.
        if (jsonObject == null) {
            return null;
        }

        // optString never returns null and gives an empty string for a missing key. Each of these
        // checks therefore passes and the field is overwritten. For example, about_url becomes ""
        // when the key is absent, even if it held a value before.
        if (jsonObject.optString("about_url") != null) {
            this.about_url = jsonObject.optString("about_url");
        }
        if (jsonObject.optString("android_down_url") != null) {
            this.android_down_url = jsonObject.optString("android_down_url");
        }
        if (jsonObject.optString("current_city_name") != null) {
            this.current_city_name = jsonObject.optString("current_city_name");
        }
        if (jsonObject.optString("invite_url") != null) {
            this.invite_url = jsonObject.optString("invite_url");
        }
        if (jsonObject.optString("ios_down_url") != null) {
            this.ios_down_url = jsonObject.optString("ios_down_url");
        }
        if (jsonObject.optString("is_ios_review") != null) {
            this.is_ios_review = jsonObject.optString("is_ios_review");
        }
        if (jsonObject.optString("is_need_upgrade") != null) {
            this.is_need_upgrade = jsonObject.optString("is_need_upgrade");
        }
        if (jsonObject.optString("launch_ad_img") != null) {
            this.launch_ad_img = jsonObject.optString("launch_ad_img");
        }
        if (jsonObject.optString("launch_ad_seconds") != null) {
            this.launch_ad_seconds = jsonObject.optString("launch_ad_seconds");
        }
        if (jsonObject.optString("login_ad_img") != null) {
            this.login_ad_img = jsonObject.optString("login_ad_img");
        }
        if (jsonObject.optString("logout_url") != null) {
            this.logout_url = jsonObject.optString("logout_url");
        }
        if (jsonObject.optString("order_auto_cancel_time") != null) {
            this.order_auto_cancel_time = jsonObject.optString("order_auto_cancel_time");
        }

        // The two arrays are read in separate try blocks. A bad element in one stops only that
        // loop, and the other array and the string fields after it are still read.
        try {
            // Reasons are appended after any already held, so loading the shared instance twice
            // with two reasons each leaves four entries. A missing or non-array key leaves the
            // list as it is.
            JSONArray order_cancel_reason_list = jsonObject.optJSONArray("order_cancel_reason_list");
            if (order_cancel_reason_list != null) {
                for (int i0 = 0; i0 < order_cancel_reason_list.length(); i0++) {
                    String itemData = order_cancel_reason_list.getString(i0);
                    this.order_cancel_reason_list.add(itemData);
                }
            }
        } catch (JSONException e) {
            // Reasons added before the failing element stay in the list.
            e.printStackTrace();
        }

        try {
            JSONArray pond_tab_list = jsonObject.optJSONArray("pond_tab_list");
            if (pond_tab_list != null) {
                for (int i0 = 0; i0 < pond_tab_list.length(); i0++) {
                    // getJSONObject throws when an element is not an object, which ends the loop
                    // with the earlier tabs kept.
                    JSONObject itemObject = pond_tab_list.getJSONObject(i0);
                    // A fresh LinkData is made per element, so tabs never share state.
                    LinkData itemData = new LinkData();
                    itemData.fromJson(itemObject);
                    this.pond_tab_list.add(itemData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same rule as the earlier string fields: a missing key sets the field to an empty string.
        if (jsonObject.optString("qq_app_id") != null) {
            this.qq_app_id = jsonObject.optString("qq_app_id");
        }
        if (jsonObject.optString("qq_app_key") != null) {
            this.qq_app_key = jsonObject.optString("qq_app_key");
        }
        if (jsonObject.optString("register_url") != null) {
            this.register_url = jsonObject.optString("register_url");
        }
        if (jsonObject.optString("register_weixin") != null) {
            this.register_weixin = jsonObject.optString("register_weixin");
        }
        if (jsonObject.optString("service_tele") != null) {
            this.service_tele = jsonObject.optString("service_tele");
        }
        if (jsonObject.optString("service_weixin") != null) {
            this.service_weixin = jsonObject.optString("service_weixin");
        }
        if (jsonObject.optString("shop_url") != null) {
            this.shop_url = jsonObject.optString("shop_url");
        }
        if (jsonObject.optString("umeng_app_id") != null) {
            this.umeng_app_id = jsonObject.optString("umeng_app_id");
        }
        if (jsonObject.optString("upgrade_content") != null) {
            this.upgrade_content = jsonObject.optString("upgrade_content");
        }
        if (jsonObject.optString("upgrade_title") != null) {
            this.upgrade_title = jsonObject.optString("upgrade_title");
        }
        if (jsonObject.optString("upgrade_url") != null) {
            this.upgrade_url = jsonObject.optString("upgrade_url");
        }
        if (jsonObject.optString("wb_app_id") != null) {
            this.wb_app_id = jsonObject.optString("wb_app_id");
        }
        if (jsonObject.optString("wb_app_key") != null) {
            this.wb_app_key = jsonObject.optString("wb_app_key");
        }
        if (jsonObject.optString("wechat_app_id") != null) {
            this.wechat_app_id = jsonObject.optString("wechat_app_id");
        }
        if (jsonObject.optString("wechat_app_key") != null) {
            this.wechat_app_key = jsonObject.optString("wechat_app_key");
        }

        // Returns this, so a call such as new PublicSettingsData().fromJson(obj).toJson() can be
        // chained.
        return this;
    }

    @Override
    public JSONObject toJson() {
        // String keys are written only when the field is non-null, while both lists are always
        // written, as empty arrays if they hold nothing. A fresh instance therefore serialises to
        // an object holding only order_cancel_reason_list and pond_tab_list.
        JSONObject jsonObject = new JSONObject();
        try {

            if (this.about_url != null) {
                jsonObject.put("about_url", this.about_url);
            }
            if (this.android_down_url != null) {
                jsonObject.put("android_down_url", this.android_down_url);
            }
            if (this.current_city_name != null) {
                jsonObject.put("current_city_name", this.current_city_name);
            }
            if (this.invite_url != null) {
                jsonObject.put("invite_url", this.invite_url);
            }
            if (this.ios_down_url != null) {
                jsonObject.put("ios_down_url", this.ios_down_url);
            }
            if (this.is_ios_review != null) {
                jsonObject.put("is_ios_review", this.is_ios_review);
            }
            if (this.is_need_upgrade != null) {
                jsonObject.put("is_need_upgrade", this.is_need_upgrade);
            }
            if (this.launch_ad_img != null) {
                jsonObject.put("launch_ad_img", this.launch_ad_img);
            }
            if (this.launch_ad_seconds != null) {
                jsonObject.put("launch_ad_seconds", this.launch_ad_seconds);
            }
            if (this.login_ad_img != null) {
                jsonObject.put("login_ad_img", this.login_ad_img);
            }
            if (this.logout_url != null) {
                jsonObject.put("logout_url", this.logout_url);
            }
            if (this.order_auto_cancel_time != null) {
                jsonObject.put("order_auto_cancel_time", this.order_auto_cancel_time);
            }

            JSONArray itemJSONArray0 = new JSONArray();
            // Reasons keep their list order in the array.
            for (int i0 = 0; i0 < this.order_cancel_reason_list.size(); i0++) {
                String itemData = order_cancel_reason_list.get(i0);
                itemJSONArray0.put(itemData);
            }
            jsonObject.put("order_cancel_reason_list", itemJSONArray0);

            JSONArray itemJSONArray1 = new JSONArray();
            for (int i0 = 0; i0 < this.pond_tab_list.size(); i0++) {
                LinkData itemData = pond_tab_list.get(i0);
                // Each tab serialises itself, and its object becomes one element of the array.
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray1.put(itemJSONObject);
            }
            jsonObject.put("pond_tab_list", itemJSONArray1);

            if (this.qq_app_id != null) {
                jsonObject.put("qq_app_id", this.qq_app_id);
            }
            if (this.qq_app_key != null) {
                jsonObject.put("qq_app_key", this.qq_app_key);
            }
            if (this.register_url != null) {
                jsonObject.put("register_url", this.register_url);
            }
            if (this.register_weixin != null) {
                jsonObject.put("register_weixin", this.register_weixin);
            }
            if (this.service_tele != null) {
                jsonObject.put("service_tele", this.service_tele);
            }
            if (this.service_weixin != null) {
                jsonObject.put("service_weixin", this.service_weixin);
            }
            if (this.shop_url != null) {
                jsonObject.put("shop_url", this.shop_url);
            }
            if (this.umeng_app_id != null) {
                jsonObject.put("umeng_app_id", this.umeng_app_id);
            }
            if (this.upgrade_content != null) {
                jsonObject.put("upgrade_content", this.upgrade_content);
            }
            if (this.upgrade_title != null) {
                jsonObject.put("upgrade_title", this.upgrade_title);
            }
            if (this.upgrade_url != null) {
                jsonObject.put("upgrade_url", this.upgrade_url);
            }
            if (this.wb_app_id != null) {
                jsonObject.put("wb_app_id", this.wb_app_id);
            }
            if (this.wb_app_key != null) {
                jsonObject.put("wb_app_key", this.wb_app_key);
            }
            if (this.wechat_app_id != null) {
                jsonObject.put("wechat_app_id", this.wechat_app_id);
            }
            if (this.wechat_app_key != null) {
                jsonObject.put("wechat_app_key", this.wechat_app_key);
            }

        } catch (JSONException e) {
            // The object built so far is still returned, holding only the keys put before the
            // failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Copies each non-null field of obj over this one and leaves the rest untouched. obj itself
     * must not be null. Empty strings count as values, so an obj filled by fromJson from JSON
     * without about_url still overwrites about_url with "".
     */
    public PublicSettingsData update(PublicSettingsData obj) {
        if (obj.about_url != null) {
            this.about_url = obj.about_url;
        }
        if (obj.android_down_url != null) {
            this.android_down_url = obj.android_down_url;
        }
        if (obj.current_city_name != null) {
            this.current_city_name = obj.current_city_name;
        }
        if (obj.invite_url != null) {
            this.invite_url = obj.invite_url;
        }
        if (obj.ios_down_url != null) {
            this.ios_down_url = obj.ios_down_url;
        }
        if (obj.is_ios_review != null) {
            this.is_ios_review = obj.is_ios_review;
        }
        if (obj.is_need_upgrade != null) {
            this.is_need_upgrade = obj.is_need_upgrade;
        }
        if (obj.launch_ad_img != null) {
            this.launch_ad_img = obj.launch_ad_img;
        }
        if (obj.launch_ad_seconds != null) {
            this.launch_ad_seconds = obj.launch_ad_seconds;
        }
        if (obj.login_ad_img != null) {
            this.login_ad_img = obj.login_ad_img;
        }
        if (obj.logout_url != null) {
            this.logout_url = obj.logout_url;
        }
        if (obj.order_auto_cancel_time != null) {
            this.order_auto_cancel_time = obj.order_auto_cancel_time;
        }
        // The lists are taken by reference, not copied: after update both objects share the same
        // ArrayList, so appending through either changes both. Since the lists start non-null, an
        // obj that never loaded any reasons still replaces this list with its empty one.
        if (obj.order_cancel_reason_list != null) {
            this.order_cancel_reason_list = obj.order_cancel_reason_list;
        }
        if (obj.pond_tab_list != null) {
            this.pond_tab_list = obj.pond_tab_list;
        }
        if (obj.qq_app_id != null) {
            this.qq_app_id = obj.qq_app_id;
        }
        if (obj.qq_app_key != null) {
            this.qq_app_key = obj.qq_app_key;
        }
        if (obj.register_url != null) {
            this.register_url = obj.register_url;
        }
        if (obj.register_weixin != null) {
            this.register_weixin = obj.register_weixin;
        }
        if (obj.service_tele != null) {
            this.service_tele = obj.service_tele;
        }
        if (obj.service_weixin != null) {
            this.service_weixin = obj.service_weixin;
        }
        if (obj.shop_url != null) {
            this.shop_url = obj.shop_url;
        }
        if (obj.umeng_app_id != null) {
            this.umeng_app_id = obj.umeng_app_id;
        }
        if (obj.upgrade_content != null) {
            this.upgrade_content = obj.upgrade_content;
        }
        if (obj.upgrade_title != null) {
            this.upgrade_title = obj.upgrade_title;
        }
        if (obj.upgrade_url != null) {
            this.upgrade_url = obj.upgrade_url;
        }
        if (obj.wb_app_id != null) {
            this.wb_app_id = obj.wb_app_id;
        }
        if (obj.wb_app_key != null) {
            this.wb_app_key = obj.wb_app_key;
        }
        if (obj.wechat_app_id != null) {
            this.wechat_app_id = obj.wechat_app_id;
        }
        if (obj.wechat_app_key != null) {
            this.wechat_app_key = obj.wechat_app_key;
        }
        // Returns this for chaining, for example PublicSettingsData.getInstance().update(fresh).
        return this;
    }

}
