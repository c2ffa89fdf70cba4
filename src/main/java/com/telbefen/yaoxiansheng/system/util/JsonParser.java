package com.telbefen.yaoxiansheng.system.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 解析: every value comes back as text; nested objects and arrays as their JSON text,
 * numbers and booleans as their printed form, JSON null as "".
 */
public class JsonParser {

	public HashMap<String, String> parseToMap(String json) throws JSONException {
		if (json == null) {
			throw new JSONException("no JSON text");
		}
		JSONObject object = new JSONObject(json);
		HashMap<String, String> map = new HashMap<String, String>();
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = object.opt(key);
			map.put(key, value == null || value == JSONObject.NULL ? "" : value.toString());
		}
		return map;
	}

	/** Same as parseToMap. */
	public HashMap<String, String> toMap(String json) throws JSONException {
		return parseToMap(json);
	}

	/** Same as parseToMap. */
	public HashMap<String, String> parseMap(String json) throws JSONException {
		return parseToMap(json);
	}

	/** Same as parseToMap. */
	public HashMap<String, String> jsonToMap(String json) throws JSONException {
		return parseToMap(json);
	}

	/** parseToMap typed for callers that keep Object values; the values are still Strings. */
	public HashMap<String, Object> parseObject(String json) throws JSONException {
		return new HashMap<String, Object>(parseToMap(json));
	}

	/**
	 * One map per element of a JSON array of objects; null or empty text gives an empty list.
	 */
	public ArrayList<HashMap<String, String>> parseArray(String jsonArray) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		if (jsonArray == null || jsonArray.trim().length() == 0) {
			return list;
		}
		JSONArray array = new JSONArray(jsonArray);
		for (int i = 0; i < array.length(); i++) {
			list.add(parseToMap(array.get(i).toString()));
		}
		return list;
	}

	/** Same as parseArray. */
	public ArrayList<HashMap<String, String>> parseList(String jsonArray) throws JSONException {
		return parseArray(jsonArray);
	}

	/** Same as parseArray. */
	public ArrayList<HashMap<String, String>> toList(String jsonArray) throws JSONException {
		return parseArray(jsonArray);
	}

	/** JSON-array text of the given maps. */
	public String toJson(ArrayList<HashMap<String, Object>> list) throws JSONException {
		JSONArray array = new JSONArray();
		for (HashMap<String, Object> map : list) {
			JSONObject object = new JSONObject();
			for (String key : map.keySet()) {
				object.put(key, map.get(key));
			}
			array.put(object);
		}
		return array.toString();
	}
}
