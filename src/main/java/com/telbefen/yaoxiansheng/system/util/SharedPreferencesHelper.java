/*
 * Wraps one SharedPreferences file, opened in the constructor with the given name and mode, and
 * offers string and boolean reads and writes on it.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置: one preferences file, owned by this instance.
 */
public class SharedPreferencesHelper {

	private final SharedPreferences preferences;

	public SharedPreferencesHelper(String name, int mode, Context context) {
		preferences = context.getSharedPreferences(name, mode);
	}

	public void putString(String key, String value) {
		// Each put opens a new editor and commits synchronously, so a following get on the same
		// file sees the value.
		preferences.edit().putString(key, value).commit();
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}
}
