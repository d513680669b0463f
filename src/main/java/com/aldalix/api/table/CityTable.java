/*
 * Maps a city record to and from JSON under keys equal to the field names, with coordinates,
 * parent ids, open flag and timestamps all held as strings. getShortName returns "city". fromJson
 * fills every field from a JSONObject, toJson emits the non-null ones, and update merges in
 * another record's non-null fields. getInstance builds one shared object on first call.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市
 */
public class CityTable extends BaseEntity {
	public static CityTable instance;

	public static CityTable getInstance() {
		if (instance == null) {
			instance = new CityTable();
		}
		return instance;
	}

	public CityTable() {
	}

	public String getShortName() {
		return "city";
	}

	public CityTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	public CityTable(String userJson) {
		fromJson(userJson);
	}

	public String add_time;//addtime
	public String id;//id
	public String is_open;//是否可用
	/**
	 * lat and lng stay strings: optString turns a JSON number such as 39.9 into "39.9", and toJson
	 * writes them back as quoted strings, not numbers.
	 */
	public String lat;//纬度
	public String lng;//经度
	public String name;//名称
	public String ordid;//排序
	public String pid;//所属父级
	public String remark;//备注
	public String spid;//PID
	public String status;//状态
	public String update_time;//更新时间

	@Override
	public CityTable fromJson(JSONObject j) {
		// A null input returns null and leaves every field untouched.
		if (j == null) {
			return null;
		}
		// An absent key still assigns "", so parsing {"name":"X"} sets add_time, id and every
		// other field but name to empty strings.
		if (j.optString("add_time") != null) {
			add_time = j.optString("add_time");
		}
		if (j.optString("id") != null) {
			id = j.optString("id");
		}
		if (j.optString("is_open") != null) {
			is_open = j.optString("is_open");
		}
		if (j.optString("lat") != null) {
			lat = j.optString("lat");
		}
		if (j.optString("lng") != null) {
			lng = j.optString("lng");
		}
		if (j.optString("name") != null) {
			name = j.optString("name");
		}
		if (j.optString("ordid") != null) {
			ordid = j.optString("ordid");
		}
		if (j.optString("pid") != null) {
			pid = j.optString("pid");
		}
		if (j.optString("remark") != null) {
			remark = j.optString("remark");
		}
		if (j.optString("spid") != null) {
			spid = j.optString("spid");
		}
		if (j.optString("status") != null) {
			status = j.optString("status");
		}
		if (j.optString("update_time") != null) {
			update_time = j.optString("update_time");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		// Keys are written in the same order that fromJson reads them; a JSONException is only
		// printed, and the partly filled object is still returned.
		try {
			if (add_time != null) {
				jsonObject.put("add_time", add_time);
			}
			if (id != null) {
				jsonObject.put("id", id);
			}
			if (is_open != null) {
				jsonObject.put("is_open", is_open);
			}
			if (lat != null) {
				jsonObject.put("lat", lat);
			}
			if (lng != null) {
				jsonObject.put("lng", lng);
			}
			if (name != null) {
				jsonObject.put("name", name);
			}
			if (ordid != null) {
				jsonObject.put("ordid", ordid);
			}
			if (pid != null) {
				jsonObject.put("pid", pid);
			}
			if (remark != null) {
				jsonObject.put("remark", remark);
			}
			if (spid != null) {
				jsonObject.put("spid", spid);
			}
			if (status != null) {
				jsonObject.put("status", status);
			}
			if (update_time != null) {
				jsonObject.put("update_time", update_time);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * obj must be non-null; a null field keeps the current value, so passing a freshly constructed
	 * CityTable changes nothing.
	 */
	public CityTable update(CityTable obj) {
		if (obj.add_time != null) {
			add_time = obj.add_time;
		}
		if (obj.id != null) {
			id = obj.id;
		}
		if (obj.is_open != null) {
			is_open = obj.is_open;
		}
		if (obj.lat != null) {
			lat = obj.lat;
		}
		if (obj.lng != null) {
			lng = obj.lng;
		}
		if (obj.name != null) {
			name = obj.name;
		}
		if (obj.ordid != null) {
			ordid = obj.ordid;
		}
		if (obj.pid != null) {
			pid = obj.pid;
		}
		if (obj.remark != null) {
			remark = obj.remark;
		}
		if (obj.spid != null) {
			spid = obj.spid;
		}
		if (obj.status != null) {
			status = obj.status;
		}
		if (obj.update_time != null) {
			update_time = obj.update_time;
		}
		return this;
	}
}
