/*
 * Maps a message record between JSON and fields: sender and receiver ids and names, title, info,
 * status, add time, and a nested UserTable for the sender. fromJson fills the fields and builds
 * the sender from the nested "from_user" JSON object. toJson writes the non-null fields and nests
 * the sender's own toJson, update merges in non-null fields from another message, and getInstance
 * creates one shared object on first call.
 */
package com.aldalix.api.table;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */
public class MessageTable extends BaseEntity {
	public static MessageTable instance;

	public static MessageTable getInstance() {
		if (instance == null) {
			instance = new MessageTable();
		}
		return instance;
	}

	public MessageTable() {
	}

	public String getShortName() {
		return "message";
	}

	public MessageTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	public MessageTable(String userJson) {
		fromJson(userJson);
	}

	public String add_time;//添加时间
	public String from_uid;//来源ID
	public String from_uname;//来源名称
	public UserTable from_user;//来源用户信息
	public String id;//id
	public String info;//信息
	public String status;//状态
	public String title;//标题
	public String to_uid;//接收者ID
	public String to_uname;//接受者名称

	@Override
	public MessageTable fromJson(JSONObject j) {
		if (j == null) {
			return null;
		}
		// Missing keys become "" because optString defaults to an empty string.
		if (j.optString("add_time") != null) {
			add_time = j.optString("add_time");
		}
		if (j.optString("from_uid") != null) {
			from_uid = j.optString("from_uid");
		}
		if (j.optString("from_uname") != null) {
			from_uname = j.optString("from_uname");
		}
		// A new UserTable is made on every parse, even when "from_user" is missing, so from_user
		// is never null afterwards and toJson always emits a "from_user" entry.
		from_user = new UserTable(j.optJSONObject("from_user"));
		if (j.optString("id") != null) {
			id = j.optString("id");
		}
		if (j.optString("info") != null) {
			info = j.optString("info");
		}
		if (j.optString("status") != null) {
			status = j.optString("status");
		}
		if (j.optString("title") != null) {
			title = j.optString("title");
		}
		if (j.optString("to_uid") != null) {
			to_uid = j.optString("to_uid");
		}
		if (j.optString("to_uname") != null) {
			to_uname = j.optString("to_uname");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if (add_time != null) {
				jsonObject.put("add_time", add_time);
			}
			if (from_uid != null) {
				jsonObject.put("from_uid", from_uid);
			}
			if (from_uname != null) {
				jsonObject.put("from_uname", from_uname);
			}
			if (from_user != null) {
				// The sender is nested as a JSON object, not a string, matching how fromJson reads
				// it with optJSONObject.
				jsonObject.put("from_user", from_user.toJson());
			}
			if (id != null) {
				jsonObject.put("id", id);
			}
			if (info != null) {
				jsonObject.put("info", info);
			}
			if (status != null) {
				jsonObject.put("status", status);
			}
			if (title != null) {
				jsonObject.put("title", title);
			}
			if (to_uid != null) {
				jsonObject.put("to_uid", to_uid);
			}
			if (to_uname != null) {
				jsonObject.put("to_uname", to_uname);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	public MessageTable update(MessageTable obj) {
		if (obj.add_time != null) {
			add_time = obj.add_time;
		}
		if (obj.from_uid != null) {
			from_uid = obj.from_uid;
		}
		if (obj.from_uname != null) {
			from_uname = obj.from_uname;
		}
		// from_user is taken by reference, so later changes to obj.from_user also show through
		// this message.
		if (obj.from_user != null) {
			from_user = obj.from_user;
		}
		if (obj.id != null) {
			id = obj.id;
		}
		if (obj.info != null) {
			info = obj.info;
		}
		if (obj.status != null) {
			status = obj.status;
		}
		if (obj.title != null) {
			title = obj.title;
		}
		if (obj.to_uid != null) {
			to_uid = obj.to_uid;
		}
		if (obj.to_uname != null) {
			to_uname = obj.to_uname;
		}
		return this;
	}
}
