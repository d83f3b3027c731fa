/*
 * Base for parsers that turn a JSON string into an entity, with lookup helpers that never throw.
 * Each helper returns a fixed fallback when the object is null, the key is absent or the value
 * cannot be converted: null for strings and objects, 0.0 for doubles and -1 for ints.
 */
package com.evnetix.mobileclient.parser;

import org.json.JSONObject;

public abstract class JsonParser<T> {
		
	public  abstract T jsonParse(String sJsonString);
	
	protected String getStringObject(JSONObject jsonObject, String sKey) {
		try {
			if (jsonObject != null && jsonObject.has(sKey)) {
				return jsonObject.getString(sKey);
			} 
		} catch (Exception e) {
			return null;
		}
		
		return null;
	}
	
	protected double getDoubleObject(JSONObject jsonObject, String sKey) {
		try {
			if (jsonObject != null && jsonObject.has(sKey)) {
				return jsonObject.getDouble(sKey);
			} 
		} catch (Exception e) {
			return 0.0;
		}
		
		return 0.0;
	}
	
	protected int getIntObject(JSONObject jsonObject, String sKey) {
		try {
			if (jsonObject != null && jsonObject.has(sKey)) {
				return jsonObject.getInt(sKey);
			} 
		} catch (Exception e) {
			return -1;
		}
		
		return -1;
	}
	
	protected JSONObject getJsonObject(JSONObject jsonObject, String sKey) {
		try {
			if (jsonObject != null && jsonObject.has(sKey)) {
				return jsonObject.getJSONObject(sKey);
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
	
	
}
