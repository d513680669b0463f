/*
 * Maps an app advertisement record of fifteen string fields, such as times, board, image, price
 * and type, to and from JSON, using key names equal to the field names. getShortName gives the
 * fixed name "ad_app". fromJson and toJson walk the fields in the same alphabetical order. update
 * merges another record's non-null fields into this one, and getInstance returns one shared object
 * created on first call.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP广告
 */
public class Ad_appTable extends BaseEntity {
	/**
	 * Set by getInstance on its first call; because it is public and static, any caller can
	 * replace or clear it, and a null value makes the next getInstance build a fresh object.
	 */
	public static Ad_appTable instance;

	public static Ad_appTable getInstance() {
		if (instance == null) {
			instance = new Ad_appTable();
		}
		return instance;
	}

	public Ad_appTable() {
	}

	/**
	 * Fixed name "ad_app", the same for every instance.
	 */
	public String getShortName() {
		return "ad_app";
	}

	public Ad_appTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	public Ad_appTable(String userJson) {
		fromJson(userJson);
	}

	public String add_time;//添加时间
	public String app_type;//app_type
	public String board_id;//栏目ID
	public String content;//内容
	public String desc;//描述
	public String end_time;//结束时间
	public String id;//ID
	public String img;//图片
	public String name;//名称
	public String nums;//数量
	public String ordid;//排序ID
	public String price;//单价
	public String start_time;//开始时间
	public String status;//状态
	public String type;//广告类型

	@Override
	public Ad_appTable fromJson(JSONObject j) {
		// A null input returns null instead of this, so callers that chain on the result must
		// check it; the constructors ignore the return value and keep an empty object.
		if (j == null) {
			return null;
		}
		// optString yields "" for an absent key and turns numbers into text, so {"id":5} gives id
		// "5" and a missing price becomes "".
		if (j.optString("add_time") != null) {
			add_time = j.optString("add_time");
		}
		if (j.optString("app_type") != null) {
			app_type = j.optString("app_type");
		}
		if (j.optString("board_id") != null) {
			board_id = j.optString("board_id");
		}
		if (j.optString("content") != null) {
			content = j.optString("content");
		}
		if (j.optString("desc") != null) {
			desc = j.optString("desc");
		}
		if (j.optString("end_time") != null) {
			end_time = j.optString("end_time");
		}
		if (j.optString("id") != null) {
			id = j.optString("id");
		}
		if (j.optString("img") != null) {
			img = j.optString("img");
		}
		if (j.optString("name") != null) {
			name = j.optString("name");
		}
		if (j.optString("nums") != null) {
			nums = j.optString("nums");
		}
		if (j.optString("ordid") != null) {
			ordid = j.optString("ordid");
		}
		if (j.optString("price") != null) {
			price = j.optString("price");
		}
		if (j.optString("start_time") != null) {
			start_time = j.optString("start_time");
		}
		if (j.optString("status") != null) {
			status = j.optString("status");
		}
		if (j.optString("type") != null) {
			type = j.optString("type");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		// Only non-null fields are written; a JSONException from put is printed, and the object
		// built so far is still returned.
		try {
			if (add_time != null) {
				jsonObject.put("add_time", add_time);
			}
			if (app_type != null) {
				jsonObject.put("app_type", app_type);
			}
			if (board_id != null) {
				jsonObject.put("board_id", board_id);
			}
			if (content != null) {
				jsonObject.put("content", content);
			}
			if (desc != null) {
				jsonObject.put("desc", desc);
			}
			if (end_time != null) {
				jsonObject.put("end_time", end_time);
			}
			if (id != null) {
				jsonObject.put("id", id);
			}
			if (img != null) {
				jsonObject.put("img", img);
			}
			if (name != null) {
				jsonObject.put("name", name);
			}
			if (nums != null) {
				jsonObject.put("nums", nums);
			}
			if (ordid != null) {
				jsonObject.put("ordid", ordid);
			}
			if (price != null) {
				jsonObject.put("price", price);
			}
			if (start_time != null) {
				jsonObject.put("start_time", start_time);
			}
			if (status != null) {
				jsonObject.put("status", status);
			}
			if (type != null) {
				jsonObject.put("type", type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Each non-null field of obj overwrites this one's, and a null field keeps the current value;
	 * because fromJson sets "" for missing keys, an obj parsed from non-null JSON overwrites every
	 * field.
	 */
	public Ad_appTable update(Ad_appTable obj) {
		if (obj.add_time != null) {
			add_time = obj.add_time;
		}
		if (obj.app_type != null) {
			app_type = obj.app_type;
		}
		if (obj.board_id != null) {
			board_id = obj.board_id;
		}
		if (obj.content != null) {
			content = obj.content;
		}
		if (obj.desc != null) {
			desc = obj.desc;
		}
		if (obj.end_time != null) {
			end_time = obj.end_time;
		}
		if (obj.id != null) {
			id = obj.id;
		}
		if (obj.img != null) {
			img = obj.img;
		}
		if (obj.name != null) {
			name = obj.name;
		}
		if (obj.nums != null) {
			nums = obj.nums;
		}
		if (obj.ordid != null) {
			ordid = obj.ordid;
		}
		if (obj.price != null) {
			price = obj.price;
		}
		if (obj.start_time != null) {
			start_time = obj.start_time;
		}
		if (obj.status != null) {
			status = obj.status;
		}
		if (obj.type != null) {
			type = obj.type;
		}
		return this;
	}
}
