/*
 * Reuses one static Toast. The first call creates it with the given context and duration; later
 * calls only change its text, and gravity where given, and show it again, so quick messages
 * replace one another.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {
	/** toast */
	private static Toast toast;

	/**
	 * 显示Toast
	 */
	public static void showToast(Context context, String msg) {
		showToast(context, msg, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, String msg, int dur) {
		if (toast == null) {
			toast = Toast.makeText(context, msg, dur);
		} else {
			// dur is not applied here: the reused toast keeps the duration it was created with.
			toast.setText(msg);
		}
		toast.show();
	}

	/**
	 * 在屏幕制定位置显示Toast
	 */
	public static void showToast(Context context, String msg, int gravity,
			int dx, int dy) {
		showToastWithGravity(context, msg, Toast.LENGTH_SHORT, gravity, dx, dy);
	}

	/**
	 * 在屏幕制定位置显示Toast
	 */
	public static void showToastWithGravity(Context context, String msg,
			int dur, int gravity, int dx, int dy) {
		if (toast == null) {
			toast = Toast.makeText(context, msg, dur);
		} else {
			toast.setText(msg);
		}
		// The gravity stays on the shared toast, so later plain showToast calls appear at the same
		// position.
		toast.setGravity(gravity, dx, dy);
		toast.show();
	}

	/**
	 * 长时间显示Toast
	 */
	public static void showLongToast(Context context, String msg) {
		showToast(context, msg, Toast.LENGTH_LONG);
	}

}
