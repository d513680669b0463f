/*
 * Turns JSON text into an entity by parsing it and passing the object to the subclass's fromJson;
 * text that fails to parse prints its stack trace and yields null instead of an entity.
 */
package com.aldalix.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every request, response, data and table class: each maps itself from and to JSON.
 * toString() is the JSON text, as ApiClient sends it and as entities are handed between screens.
 */
public abstract class BaseEntity {

	public abstract BaseEntity fromJson(JSONObject json);

	public abstract JSONObject toJson();

	public BaseEntity fromJson(String json) {
		try {
			return fromJson(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String toString() {
		return toJson().toString();
	}
}
