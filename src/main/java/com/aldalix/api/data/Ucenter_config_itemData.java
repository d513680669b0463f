/*
 * Maps one user-center config entry between JSON and ten string fields that use their JSON key
 * names. fromJson reads every key as text, toJson writes back only the non-null fields, and update
 * copies each non-null field from another entry. Together they give a round trip plus a merge.
 */
package com.aldalix.api.data;

import com.aldalix.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Ucenter_config_itemData extends BaseEntity {

	public static Ucenter_config_itemData instance;
	/**
	 * Creates one shared entry on the first call and returns that same object afterwards; the
	 * public field also lets callers replace it.
	 */
	public static Ucenter_config_itemData getInstance(){
		if(instance == null){
			instance = new Ucenter_config_itemData();
		}
		return instance;
	}
	public Ucenter_config_itemData(){
		super();
	}
	/**
	 * Calls the JSONObject parser directly; null input leaves every field null.
	 */
	public Ucenter_config_itemData(JSONObject json){
		fromJson(json);
	}
	public Ucenter_config_itemData(String json){
		fromJson(json);
	}

	public String show_page_title;
	public String type;
	public String num;
	public String title;
	public String url;
	public String bottom_border;
	public String sub_title;
	public String code;
	public String img;
	public String right_border;
	/**
	 * Reads the keys in alphabetical order. optString turns a number into text, so num 3 becomes
	 * "3". An absent key yields an empty string rather than null.
	 */
	@Override
	public Ucenter_config_itemData fromJson(JSONObject json) {
		if(json == null) return null;
		if(json.optString("bottom_border") != null){
			this.bottom_border = json.optString("bottom_border");
		}
		if(json.optString("code") != null){
			this.code = json.optString("code");
		}
		if(json.optString("img") != null){
			this.img = json.optString("img");
		}
		if(json.optString("num") != null){
			this.num = json.optString("num");
		}
		if(json.optString("right_border") != null){
			this.right_border = json.optString("right_border");
		}
		if(json.optString("show_page_title") != null){
			this.show_page_title = json.optString("show_page_title");
		}
		if(json.optString("sub_title") != null){
			this.sub_title = json.optString("sub_title");
		}
		if(json.optString("title") != null){
			this.title = json.optString("title");
		}
		if(json.optString("type") != null){
			this.type = json.optString("type");
		}
		if(json.optString("url") != null){
			this.url = json.optString("url");
		}
		return this;
	}

	/**
	 * Null fields are skipped, so an entry filled by fromJson from a non-null object, whose fields
	 * are then all strings, writes all ten keys.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(bottom_border != null){
				json.put("bottom_border", bottom_border);
			}
			if(code != null){
				json.put("code", code);
			}
			if(img != null){
				json.put("img", img);
			}
			if(num != null){
				json.put("num", num);
			}
			if(right_border != null){
				json.put("right_border", right_border);
			}
			if(show_page_title != null){
				json.put("show_page_title", show_page_title);
			}
			if(sub_title != null){
				json.put("sub_title", sub_title);
			}
			if(title != null){
				json.put("title", title);
			}
			if(type != null){
				json.put("type", type);
			}
			if(url != null){
				json.put("url", url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * A null field in newData keeps this entry's value, while an empty string overwrites it.
	 * newData must not be null.
	 */
	public Ucenter_config_itemData update(Ucenter_config_itemData newData){
		if(newData.bottom_border != null){
			this.bottom_border = newData.bottom_border;
		}
		if(newData.code != null){
			this.code = newData.code;
		}
		if(newData.img != null){
			this.img = newData.img;
		}
		if(newData.num != null){
			this.num = newData.num;
		}
		if(newData.right_border != null){
			this.right_border = newData.right_border;
		}
		if(newData.show_page_title != null){
			this.show_page_title = newData.show_page_title;
		}
		if(newData.sub_title != null){
			this.sub_title = newData.sub_title;
		}
		if(newData.title != null){
			this.title = newData.title;
		}
		if(newData.type != null){
			this.type = newData.type;
		}
		if(newData.url != null){
			this.url = newData.url;
		}
		return this;
	}
}
