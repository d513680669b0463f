/*
 * Maps one trend record between org.json objects and public fields, and merges one record into
 * another. fromJson copies each known key into a String field, builds the nested share_info and
 * user objects, and turns the trend_img_list array into Trend_imgTable items. toJson writes the
 * non-null fields back out and hands nested objects and list items to their own toJson. update
 * copies the non-null fields of another instance onto this one, and a lazily created static
 * instance is also offered.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;
import com.aldalix.api.data.Share_infoData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendTable extends BaseEntity {

	public static TrendTable instance;

	/**
	 * Creates the shared instance with every field empty on the first call and returns that same
	 * object afterwards; the field is public, so clearing it makes the next call build a fresh
	 * one.
	 */
	public static TrendTable getInstance() {
		if (instance == null) {
			instance = new TrendTable();
		}
		return instance;
	}

	public String getShortName() {
		return "trend";
	}

	
	/**
	 * Every scalar value, counts and flags included, is kept as the String form of the JSON value;
	 * nothing is parsed into numbers or booleans here.
	 */
	public String add_time;
	public String area;
	public String city;
	public String comments;
	public String content;
	public String favs;
	public String id;
	public String is_best;
	public String is_del;
	public String is_favs;
	public String is_friend;
	public String is_hots;
	public String is_like;
	public String is_user_favs;
	public String likes;
	public String pond_type;
	public String pos_lat;
	public String pos_lng;
	public String pos_title;
	public String province;
	public String publish_time;
	public Share_infoData share_info;
	public String shares;
	public String show_more_best;
	public String status;
	public String title;
	/**
	 * Starts empty rather than null so fromJson can append to it and toJson can iterate it without
	 * a null check.
	 */
	public ArrayList<Trend_imgTable> trend_img_list = new ArrayList<Trend_imgTable>();

	public String type;
	public String ucity;
	public String uid;
	public String uname;
	public UserTable user;

	/**
	 * A null object leaves every field unset and the image list empty, since the return value of
	 * fromJson is ignored here.
	 */
	public TrendTable(JSONObject jo) {
		fromJson(jo);
	}

	public TrendTable() {
	}

	public TrendTable(String message) {
		fromJson(message);
	}

	/**
	 * Fills this instance from jo and returns it, or returns null and changes nothing when jo is
	 * null. optString gives a default instead of null for a missing key, so each of these String
	 * fields is assigned on every call, whether its key is present or not.
	 */
	@Override
	public TrendTable fromJson(JSONObject jo) {
		if (jo == null) {
			return null;
		}
		if (jo.optString("add_time") != null) {
			this.add_time = jo.optString("add_time");
		}
		if (jo.optString("area") != null) {
			this.area = jo.optString("area");
		}
		if (jo.optString("city") != null) {
			this.city = jo.optString("city");
		}
		if (jo.optString("comments") != null) {
			this.comments = jo.optString("comments");
		}
		if (jo.optString("content") != null) {
			this.content = jo.optString("content");
		}
		if (jo.optString("favs") != null) {
			this.favs = jo.optString("favs");
		}
		if (jo.optString("id") != null) {
			this.id = jo.optString("id");
		}
		if (jo.optString("is_best") != null) {
			this.is_best = jo.optString("is_best");
		}
		if (jo.optString("is_del") != null) {
			this.is_del = jo.optString("is_del");
		}
		if (jo.optString("is_favs") != null) {
			this.is_favs = jo.optString("is_favs");
		}
		if (jo.optString("is_friend") != null) {
			this.is_friend = jo.optString("is_friend");
		}
		if (jo.optString("is_hots") != null) {
			this.is_hots = jo.optString("is_hots");
		}
		if (jo.optString("is_like") != null) {
			this.is_like = jo.optString("is_like");
		}
		if (jo.optString("is_user_favs") != null) {
			this.is_user_favs = jo.optString("is_user_favs");
		}
		if (jo.optString("likes") != null) {
			this.likes = jo.optString("likes");
		}
		if (jo.optString("pond_type") != null) {
			this.pond_type = jo.optString("pond_type");
		}
		if (jo.optString("pos_lat") != null) {
			this.pos_lat = jo.optString("pos_lat");
		}
		if (jo.optString("pos_lng") != null) {
			this.pos_lng = jo.optString("pos_lng");
		}
		if (jo.optString("pos_title") != null) {
			this.pos_title = jo.optString("pos_title");
		}
		if (jo.optString("province") != null) {
			this.province = jo.optString("province");
		}
		if (jo.optString("publish_time") != null) {
			this.publish_time = jo.optString("publish_time");
		}
		// share_info is rebuilt on every call from the nested object, or from null when the key is
		// missing or not an object, so an earlier value is always replaced.
		this.share_info = new Share_infoData(jo.optJSONObject("share_info"));
		if (jo.optString("shares") != null) {
			this.shares = jo.optString("shares");
		}
		if (jo.optString("show_more_best") != null) {
			this.show_more_best = jo.optString("show_more_best");
		}
		if (jo.optString("status") != null) {
			this.status = jo.optString("status");
		}
		if (jo.optString("title") != null) {
			this.title = jo.optString("title");
		}
		// Only the image loop is guarded. An element that is not an object makes getJSONObject
		// throw, which ends the loop, keeps the images added before it, and still lets the fields
		// after it be read; for example [obj, 5, obj] adds one image.
		try {
			JSONArray childJSONArray = jo.optJSONArray("trend_img_list");
			if (childJSONArray != null) {
				for (int i = 0; i < childJSONArray.length(); ++i) {
					JSONObject childJSONObject = childJSONArray
							.getJSONObject(i);
					Trend_imgTable child = new Trend_imgTable();
					child.fromJson(childJSONObject);
					// Images are appended, not swapped in, so calling fromJson twice on one
					// instance with two images each time leaves four in the list.
					this.trend_img_list.add(child);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jo.optString("type") != null) {
			this.type = jo.optString("type");
		}
		if (jo.optString("ucity") != null) {
			this.ucity = jo.optString("ucity");
		}
		if (jo.optString("uid") != null) {
			this.uid = jo.optString("uid");
		}
		if (jo.optString("uname") != null) {
			this.uname = jo.optString("uname");
		}
		// Like share_info, user is always replaced with a new UserTable, built from null when the
		// key is absent.
		this.user = new UserTable(jo.optJSONObject("user"));
		return this;
	}

	/**
	 * Writes only non-null fields, so a field never set, as on an instance from the no-argument
	 * constructor, produces no key. A JSONException is caught and printed, and the object comes
	 * back with whatever keys were written before it.
	 */
	@Override
	public JSONObject toJson() {

		JSONObject jo = new JSONObject();
		try {
			if (this.add_time != null) {
				jo.put("add_time", this.add_time);
			}
			if (this.area != null) {
				jo.put("area", this.area);
			}
			if (this.city != null) {
				jo.put("city", this.city);
			}
			if (this.comments != null) {
				jo.put("comments", this.comments);
			}
			if (this.content != null) {
				jo.put("content", this.content);
			}
			if (this.favs != null) {
				jo.put("favs", this.favs);
			}
			if (this.id != null) {
				jo.put("id", this.id);
			}
			if (this.is_best != null) {
				jo.put("is_best", this.is_best);
			}
			if (this.is_del != null) {
				jo.put("is_del", this.is_del);
			}
			if (this.is_favs != null) {
				jo.put("is_favs", this.is_favs);
			}
			if (this.is_friend != null) {
				jo.put("is_friend", this.is_friend);
			}
			if (this.is_hots != null) {
				jo.put("is_hots", this.is_hots);
			}
			if (this.is_like != null) {
				jo.put("is_like", this.is_like);
			}
			if (this.is_user_favs != null) {
				jo.put("is_user_favs", this.is_user_favs);
			}
			if (this.likes != null) {
				jo.put("likes", this.likes);
			}
			if (this.pond_type != null) {
				jo.put("pond_type", this.pond_type);
			}
			if (this.pos_lat != null) {
				jo.put("pos_lat", this.pos_lat);
			}
			if (this.pos_lng != null) {
				jo.put("pos_lng", this.pos_lng);
			}
			if (this.pos_title != null) {
				jo.put("pos_title", this.pos_title);
			}
			if (this.province != null) {
				jo.put("province", this.province);
			}
			if (this.publish_time != null) {
				jo.put("publish_time", this.publish_time);
			}
			if (this.share_info != null) {
				jo.put("share_info", this.share_info.toJson());
			}
			if (this.shares != null) {
				jo.put("shares", this.shares);
			}
			if (this.show_more_best != null) {
				jo.put("show_more_best", this.show_more_best);
			}
			if (this.status != null) {
				jo.put("status", this.status);
			}
			if (this.title != null) {
				jo.put("title", this.title);
			}
			// Unlike the scalar fields, the image list is always written, so zero images gives an
			// empty array rather than a missing key.
			JSONArray itemJSONArray = new JSONArray();
			for (int i = 0; i < this.trend_img_list.size(); i++) {
				Trend_imgTable itemData = this.trend_img_list.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				itemJSONArray.put(itemJSONObject);
			}
			jo.put("trend_img_list", itemJSONArray);
			if (this.type != null) {
				jo.put("type", this.type);
			}
			if (this.ucity != null) {
				jo.put("ucity", this.ucity);
			}
			if (this.uid != null) {
				jo.put("uid", this.uid);
			}
			if (this.uname != null) {
				jo.put("uname", this.uname);
			}
			if (this.user != null) {
				jo.put("user", this.user.toJson());
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jo;
	}

	/**
	 * Copies each non-null field of obj onto this instance and returns this; obj must not be null.
	 * Nested objects and the image list are shared by reference, not copied. An instance filled by
	 * fromJson has every String field set, so merging it overwrites all of them, not only the keys
	 * present in its JSON.
	 */
	public TrendTable update(TrendTable obj) {
		if (obj.add_time != null) {
			this.add_time = obj.add_time;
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
		if (obj.content != null) {
			this.content = obj.content;
		}
		if (obj.favs != null) {
			this.favs = obj.favs;
		}
		if (obj.id != null) {
			this.id = obj.id;
		}
		if (obj.is_best != null) {
			this.is_best = obj.is_best;
		}
		if (obj.is_del != null) {
			this.is_del = obj.is_del;
		}
		if (obj.is_favs != null) {
			this.is_favs = obj.is_favs;
		}
		if (obj.is_friend != null) {
			this.is_friend = obj.is_friend;
		}
		if (obj.is_hots != null) {
			this.is_hots = obj.is_hots;
		}
		if (obj.is_like != null) {
			this.is_like = obj.is_like;
		}
		if (obj.is_user_favs != null) {
			this.is_user_favs = obj.is_user_favs;
		}
		if (obj.likes != null) {
			this.likes = obj.likes;
		}
		if (obj.pond_type != null) {
			this.pond_type = obj.pond_type;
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
		if (obj.publish_time != null) {
			this.publish_time = obj.publish_time;
		}
		if (obj.share_info != null) {
			this.share_info = obj.share_info;
		}
		if (obj.shares != null) {
			this.shares = obj.shares;
		}
		if (obj.show_more_best != null) {
			this.show_more_best = obj.show_more_best;
		}
		if (obj.status != null) {
			this.status = obj.status;
		}
		if (obj.title != null) {
			this.title = obj.title;
		}
		// obj's list starts non-null, so the list is replaced whole rather than merged: an obj
		// with no images leaves this record with an empty list, and later changes to either list
		// show in both.
		if (obj.trend_img_list != null) {
			this.trend_img_list = obj.trend_img_list;
		}
		if (obj.type != null) {
			this.type = obj.type;
		}
		if (obj.ucity != null) {
			this.ucity = obj.ucity;
		}
		if (obj.uid != null) {
			this.uid = obj.uid;
		}
		if (obj.uname != null) {
			this.uname = obj.uname;
		}
		if (obj.user != null) {
			this.user = obj.user;
		}
		return this;
	}

}
