/*
 * Serves one shared preferences file through a static instance. Each getInstance call, and the
 * constructor, rebinds the static SharedPreferences to the given name and mode. The name from the
 * latest call therefore decides which file putString2 and getString use, for every holder of the
 * instance.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.SharedPreferences;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;

/**
 * 偏好设置帮助类
 */
public class PreferencesHelper {

	private static PreferencesHelper mInstance;
	private static SharedPreferences mSharedPreferences;

	public PreferencesHelper(String spName, int mode) {
		mSharedPreferences = Tapplication.appContext.getSharedPreferences(
				spName, mode);
	}

	public static PreferencesHelper getInstance(String spName, int mode) {
		if (mInstance == null) {
			mInstance = new PreferencesHelper(spName, mode);
		} else {
			// 重新加载
			mSharedPreferences = Tapplication.appContext.getSharedPreferences(
					spName, mode);
		}
		return mInstance;
	}

	/**
	 * 保存字符串
	 */
	public void putString2(String key, String val) {
		// commit writes synchronously; its boolean result is ignored.
		mSharedPreferences.edit().putString(key, val).commit();
	}

	/**
	 * 获取字符串
	 */
	public String getString(String key, String defValue) {
		return mSharedPreferences.getString(key, defValue);
	}

}
