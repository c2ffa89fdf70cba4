/*
 * Static logging wrapper that prefixes each message and writes nothing unless debugEnabled is
 * true, which it is not here; error logs at both info and error level.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.util.Log;

public class Logger {

	private static String logPrefix = "leyaolog == ";

	private static boolean debugEnabled = false;

	public static void debug(String msg) {
		if (debugEnabled) {
			Log.i("debug", logPrefix + msg);
		}
	}

	public static void debug(String tag, String msg) {
		if (debugEnabled) {
			Log.i(tag, logPrefix + msg);
		}
	}

	public static void error(String msg) {
		if (debugEnabled) {
			Log.i("error", logPrefix + msg);
			Log.e("error", logPrefix + msg);
		}
	}

}
