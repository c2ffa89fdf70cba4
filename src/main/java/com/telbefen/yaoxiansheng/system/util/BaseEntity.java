package com.telbefen.yaoxiansheng.system.util;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实体基类: every bean fills itself from one JSON object in init. The static helpers turn the
 * JSON text that ApiClient leaves in ResponseBean.data into beans.
 */
public abstract class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	protected abstract void init(JSONObject json) throws JSONException;

	/**
	 * Replaces the JSON-object text in resp.data with one bean of clazz. A parse failure marks
	 * the response with status -2 and the parse-error text, as RegionService does.
	 */
	public static void setResponseObject(ResponseBean resp, Class<? extends BaseEntity> clazz) {
		try {
			BaseEntity bean = newInstance(clazz);
			bean.init(new JSONObject(String.valueOf(resp.getData())));
			resp.setData(bean);
		} catch (JSONException e) {
			e.printStackTrace();
			markParseError(resp);
		}
	}

	/**
	 * Replaces the JSON-object text in resp.data with the list of beans found under key. A missing
	 * key gives an empty list.
	 */
	public static void setResponseObjectList(ResponseBean resp, Class<? extends BaseEntity> clazz, String key) {
		try {
			JSONObject json = new JSONObject(String.valueOf(resp.getData()));
			resp.setData(toModelList(json.optString(key, ""), clazz));
		} catch (JSONException e) {
			e.printStackTrace();
			markParseError(resp);
		}
	}

	/**
	 * Turns JSON-array text into beans of clazz; null or empty text gives an empty list.
	 */
	public static <T extends BaseEntity> ArrayList<T> toModelList(String jsonArray, Class<T> clazz) throws JSONException {
		ArrayList<T> list = new ArrayList<T>();
		if (jsonArray == null || jsonArray.trim().length() == 0 || "null".equals(jsonArray)) {
			return list;
		}
		JSONArray array = new JSONArray(jsonArray);
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item == null) {
				continue;
			}
			T bean = newInstance(clazz);
			bean.init(item);
			list.add(bean);
		}
		return list;
	}

	private static <T extends BaseEntity> T newInstance(Class<T> clazz) {
		try {
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("cannot create " + clazz.getName(), e);
		}
	}

	private static void markParseError(ResponseBean resp) {
		resp.setStatus(-2);
		resp.setInfo(Tapplication.appContext.getString(R.string.parseexception));
	}
}
