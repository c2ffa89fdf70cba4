package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸: dp to px and the screen size in px.
 */
public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/** Same as dip2px. */
	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	/** Same as dip2px. */
	public static int dp2px(Context context, float dp) {
		return dip2px(context, dp);
	}

	/** Same as dip2px. */
	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}
}
