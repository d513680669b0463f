/*
 * Maps one image entry of a trend between an org.json object and five String fields, and merges
 * one entry into another; TrendTable builds these entries from its trend_img_list array and writes
 * them back through toJson.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Trend_imgTable extends BaseEntity {

	public static Trend_imgTable instance;

	public static Trend_imgTable getInstance() {
		if (instance == null) {
			instance = new Trend_imgTable();
		}
		return instance;
	}

	public String getShortName() {
		return "trend_img";
	}

	public String add_time;
	public String id;
	public String img;
	public String trend_id;
	public String type;

	public Trend_imgTable(JSONObject jo) {
		fromJson(jo);
	}

	public Trend_imgTable() {
	}

	public Trend_imgTable(String message) {
		fromJson(message);
	}

	/**
	 * Returns null and changes nothing when jo is null; otherwise each field is assigned on every
	 * call, since optString gives a default rather than null for a missing key.
	 */
	@Override
	public Trend_imgTable fromJson(JSONObject jo) {
		if (jo == null) {
			return null;
		}
		if (jo.optString("add_time") != null) {
			this.add_time = jo.optString("add_time");
		}
		if (jo.optString("id") != null) {
			this.id = jo.optString("id");
		}
		if (jo.optString("img") != null) {
			this.img = jo.optString("img");
		}
		if (jo.optString("trend_id") != null) {
			this.trend_id = jo.optString("trend_id");
		}
		if (jo.optString("type") != null) {
			this.type = jo.optString("type");
		}
		return this;
	}

	/**
	 * Keys appear only for non-null fields, and a caught JSONException leaves the keys written so
	 * far in the returned object.
	 */
	@Override
	public JSONObject toJson() {

		JSONObject jo = new JSONObject();
		try {
			if (this.add_time != null) {
				jo.put("add_time", this.add_time);
			}
			if (this.id != null) {
				jo.put("id", this.id);
			}
			if (this.img != null) {
				jo.put("img", this.img);
			}
			if (this.trend_id != null) {
				jo.put("trend_id", this.trend_id);
			}
			if (this.type != null) {
				jo.put("type", this.type);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jo;
	}

	/**
	 * Overwrites only with obj's non-null fields and returns this; obj must not be null.
	 */
	public Trend_imgTable update(Trend_imgTable obj) {
		if (obj.add_time != null) {
			this.add_time = obj.add_time;
		}
		if (obj.id != null) {
			this.id = obj.id;
		}
		if (obj.img != null) {
			this.img = obj.img;
		}
		if (obj.trend_id != null) {
			this.trend_id = obj.trend_id;
		}
		if (obj.type != null) {
			this.type = obj.type;
		}
		return this;
	}

}
