/*
 * Maps one pond record between an org.json object and public string fields, with nested image
 * entries and share data. fromJson reads each known key into the field of the same name, builds
 * one Pond_imgTable per element of pond_img_list and builds a Share_infoData from share_info.
 * toJson writes the fields back and skips nulls, while update merges another PondTable's non-null
 * fields into this one. Because fromJson sets every string field, passing a parsed object to
 * update overwrites all of the receiver's strings, empty ones included. getInstance offers a
 * lazily created shared object held in a public static field.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.Share_infoData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PondTable extends BaseEntity {

    public PondTable() {

    }

    /**
     * Field values afterwards depend on the inherited fromJson(String), since this class overrides
     * only the JSONObject overload.
     */
    public PondTable(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * A null jsonObject leaves every field at its default, because fromJson returns early.
     */
    public PondTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }
    public static PondTable instance = null;

    /**
     * Creates the shared object on the first call and returns that same object afterwards. Because
     * instance is public, other code can replace it, and a new one is created only if it has been
     * set back to null.
     */
    public static PondTable getInstance() {
        if (instance == null) {
            instance = new PondTable();
        }
        return instance;
    }


    public String getShortName() {
        return "pond";
    }

    
    /** 添加时间 */
    public String add_time;
    /** 详细地址 */
    public String address;
    /** 地区 */
    public String area;
    /** 城市 */
    public String city;
    /** 评论数 */
    public String comments;
    /** 距离 */
    public String distance;
    /** 收藏数 */
    public String favs;
    /** 价格 */
    public String fee;
    /** 鱼 */
    public String fishs;
    /**
     * Every scalar here is kept as text, counts, flags and coordinates included. optString turns a
     * JSON number such as 12 into "12", so callers must parse these values before doing
     * arithmetic.
     */
    public String id;
    /** 封面图片 */
    public String img;
    /** 简介 */
    public String info;
    /** 是否收藏 */
    public String is_favs;
    /** 是否赞 */
    public String is_like;
    /** 是否vip */
    public String is_vip;
    /** 点赞数 */
    public String likes;
    /** 钓场图 */
    public ArrayList<Pond_imgTable> pond_img_list = new ArrayList<Pond_imgTable>();
    /** 纬度 */
    public String pos_lat;
    /** 经度 */
    public String pos_lng;
    /** 位置 */
    public String pos_title;
    /** 省份 */
    public String province;
    /** 评分 */
    public String rates;
    /** 分享信息 */
    public Share_infoData share_info;
    /** 状态 */
    public String status;
    /** 特色 */
    public String tags;
    /** 电话 */
    public String tele;
    /** 标题 */
    public String title;
    /** 类型 */
    public String type;
    /** 用户ID */
    public String uid;
    /** 用户名 */
    public String uname;

    /**
     * Fills this object in place and returns it for chaining. The key names match the field names
     * one to one, and toJson writes the same names back.
     */
    @Override
    public PondTable fromJson(JSONObject json) {
        // On null input nothing changes and null is returned, so a chained call such as new
        // PondTable().fromJson(x).title needs x to be non-null.
        if (json == null) {
            return null;
        }
        // optString yields an empty string for an absent key, never null, so this branch always
        // runs. A missing add_time sets the field to "" rather than keeping an earlier value, and
        // the same holds for every string field below.
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }
        if (json.optString("address") != null) {
            this.address = json.optString("address");
        }
        if (json.optString("area") != null) {
            this.area = json.optString("area");
        }
        if (json.optString("city") != null) {
            this.city = json.optString("city");
        }
        if (json.optString("comments") != null) {
            this.comments = json.optString("comments");
        }
        if (json.optString("distance") != null) {
            this.distance = json.optString("distance");
        }
        if (json.optString("favs") != null) {
            this.favs = json.optString("favs");
        }
        if (json.optString("fee") != null) {
            this.fee = json.optString("fee");
        }
        if (json.optString("fishs") != null) {
            this.fishs = json.optString("fishs");
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }
        if (json.optString("info") != null) {
            this.info = json.optString("info");
        }
        if (json.optString("is_favs") != null) {
            this.is_favs = json.optString("is_favs");
        }
        if (json.optString("is_like") != null) {
            this.is_like = json.optString("is_like");
        }
        if (json.optString("is_vip") != null) {
            this.is_vip = json.optString("is_vip");
        }
        if (json.optString("likes") != null) {
            this.likes = json.optString("likes");
        }
        try {
            // optJSONArray gives null when the key is absent or is not an array, which leaves the
            // list as it was.
            JSONArray _Pond_img_list = json.optJSONArray("pond_img_list");
            if (_Pond_img_list != null) {
                for (int i = 0; i < _Pond_img_list.length(); i++) {
                    // Throws JSONException when element i is not an object. The catch below then
                    // skips the remaining elements but keeps those already added, and parsing
                    // carries on with pos_lat.
                    JSONObject subItemObject = _Pond_img_list.getJSONObject(i);
                    Pond_imgTable subItem = new Pond_imgTable();
                    subItem.fromJson(subItemObject);
                    // Appends rather than replaces, so a second fromJson on the same object keeps
                    // the first call's images too. Parsing two images twice leaves four in the
                    // list.
                    pond_img_list.add(subItem);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (json.optString("pos_lat") != null) {
            this.pos_lat = json.optString("pos_lat");
        }
        if (json.optString("pos_lng") != null) {
            this.pos_lng = json.optString("pos_lng");
        }
        if (json.optString("pos_title") != null) {
            this.pos_title = json.optString("pos_title");
        }
        if (json.optString("province") != null) {
            this.province = json.optString("province");
        }
        if (json.optString("rates") != null) {
            this.rates = json.optString("rates");
        }
        // share_info is always replaced by a new object, even when the key is absent, in which
        // case optJSONObject passes null to the Share_infoData constructor.
        this.share_info = new Share_infoData(json.optJSONObject("share_info"));
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        if (json.optString("tags") != null) {
            this.tags = json.optString("tags");
        }
        if (json.optString("tele") != null) {
            this.tele = json.optString("tele");
        }
        if (json.optString("title") != null) {
            this.title = json.optString("title");
        }
        if (json.optString("type") != null) {
            this.type = json.optString("type");
        }
        if (json.optString("uid") != null) {
            this.uid = json.optString("uid");
        }
        if (json.optString("uname") != null) {
            this.uname = json.optString("uname");
        }

        return this;
    }

    /**
     * Builds a fresh JSONObject from the fields and leaves out each null string, so its key is
     * simply absent. An empty string is written as "" and comes back unchanged through fromJson.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
                if (add_time != null) {
                    json.put("add_time", add_time);
                }
                if (address != null) {
                    json.put("address", address);
                }
                if (area != null) {
                    json.put("area", area);
                }
                if (city != null) {
                    json.put("city", city);
                }
                if (comments != null) {
                    json.put("comments", comments);
                }
                if (distance != null) {
                    json.put("distance", distance);
                }
                if (favs != null) {
                    json.put("favs", favs);
                }
                if (fee != null) {
                    json.put("fee", fee);
                }
                if (fishs != null) {
                    json.put("fishs", fishs);
                }
                if (id != null) {
                    json.put("id", id);
                }
                if (img != null) {
                    json.put("img", img);
                }
                if (info != null) {
                    json.put("info", info);
                }
                if (is_favs != null) {
                    json.put("is_favs", is_favs);
                }
                if (is_like != null) {
                    json.put("is_like", is_like);
                }
                if (is_vip != null) {
                    json.put("is_vip", is_vip);
                }
                if (likes != null) {
                    json.put("likes", likes);
                }
            // The image array is always written, as [] when the list is empty. Each entry is
            // serialised by Pond_imgTable.toJson in list order.
            JSONArray itemJSONArray = new JSONArray();
            for (int i = 0; i < pond_img_list.size(); i++) {
                Pond_imgTable itemData = pond_img_list.get(i);
                JSONObject itemJSONObject = itemData.toJson();
                itemJSONArray.put(itemJSONObject);
            }
            json.put("pond_img_list", itemJSONArray);
                if (pos_lat != null) {
                    json.put("pos_lat", pos_lat);
                }
                if (pos_lng != null) {
                    json.put("pos_lng", pos_lng);
                }
                if (pos_title != null) {
                    json.put("pos_title", pos_title);
                }
                if (province != null) {
                    json.put("province", province);
                }
                if (rates != null) {
                    json.put("rates", rates);
                }
                 // share_info is nested as its own JSONObject and is omitted only when the field
                 // is null, which cannot be the case straight after fromJson.
                 if (share_info != null) {
                    json.put("share_info", share_info.toJson());
                }
                if (status != null) {
                    json.put("status", status);
                }
                if (tags != null) {
                    json.put("tags", tags);
                }
                if (tele != null) {
                    json.put("tele", tele);
                }
                if (title != null) {
                    json.put("title", title);
                }
                if (type != null) {
                    json.put("type", type);
                }
                if (uid != null) {
                    json.put("uid", uid);
                }
                if (uname != null) {
                    json.put("uname", uname);
                }
        } catch (JSONException e) {
            // The exception is printed and swallowed, and the keys put before it stay in the
            // returned object, so the caller may get a partial result rather than an error.
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Each non-null field of obj overwrites the matching field here, and each null field leaves
     * the current value. If obj came from the no-argument constructor with only title set to "A",
     * just title changes. If obj came from fromJson, every string is non-null and all of them are
     * copied. A null obj throws NullPointerException on the first access.
     */
    public PondTable update(PondTable obj) {
        if (obj.add_time != null) {
            this.add_time = obj.add_time;
        }
        if (obj.address != null) {
            this.address = obj.address;
        }
        if (obj.area != null) {
            this.area = obj.area;
        }
        if (obj.city != null) {
            this.city = obj.city;
        }
        if (obj.comments != null) {
            this.comments = obj.comments;
        }
        if (obj.distance != null) {
            this.distance = obj.distance;
        }
        if (obj.favs != null) {
            this.favs = obj.favs;
        }
        if (obj.fee != null) {
            this.fee = obj.fee;
        }
        if (obj.fishs != null) {
            this.fishs = obj.fishs;
        }
        if (obj.id != null) {
            this.id = obj.id;
        }
        if (obj.img != null) {
            this.img = obj.img;
        }
        if (obj.info != null) {
            this.info = obj.info;
        }
        if (obj.is_favs != null) {
            this.is_favs = obj.is_favs;
        }
        if (obj.is_like != null) {
            this.is_like = obj.is_like;
        }
        if (obj.is_vip != null) {
            this.is_vip = obj.is_vip;
        }
        if (obj.likes != null) {
            this.likes = obj.likes;
        }
         // The list is taken by reference, not copied, so later changes to either object's list
         // are seen by both. obj.pond_img_list starts non-null, so this branch runs unless it was
         // set to null.
         if (obj.pond_img_list != null) {
            this.pond_img_list = obj.pond_img_list;
        }
        if (obj.pos_lat != null) {
            this.pos_lat = obj.pos_lat;
        }
        if (obj.pos_lng != null) {
            this.pos_lng = obj.pos_lng;
        }
        if (obj.pos_title != null) {
            this.pos_title = obj.pos_title;
        }
        if (obj.province != null) {
            this.province = obj.province;
        }
        if (obj.rates != null) {
            this.rates = obj.rates;
        }
        // share_info is shared by reference in the same way.
        if (obj.share_info != null) {
            this.share_info = obj.share_info;
        }
        if (obj.status != null) {
            this.status = obj.status;
        }
        if (obj.tags != null) {
            this.tags = obj.tags;
        }
        if (obj.tele != null) {
            this.tele = obj.tele;
        }
        if (obj.title != null) {
            this.title = obj.title;
        }
        if (obj.type != null) {
            this.type = obj.type;
        }
        if (obj.uid != null) {
            this.uid = obj.uid;
        }
        if (obj.uname != null) {
            this.uname = obj.uname;
        }
        return this;
    };
}
