package com.telbefen.yaoxiansheng.system.util;

import android.os.Handler;
import android.os.Message;

/**
 * Handler 消息: each method obtains a Message from the handler and sends it.
 */
public class HandlerUtil {

	public static void sendMessage(Handler handler, int what) {
		handler.sendMessage(handler.obtainMessage(what));
	}

	public static void sendMessage(Handler handler, int what, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, obj));
	}

	public static void sendMessage(Handler handler, int what, int arg1, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, arg1, 0, obj));
	}

	public static void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
		Message msg = handler.obtainMessage(what, arg1, arg2, obj);
		handler.sendMessage(msg);
	}

	/** Same as the five-argument sendMessage. */
	public static void sendMessageWithArgs(Handler handler, int what, int arg1, int arg2, Object obj) {
		sendMessage(handler, what, arg1, arg2, obj);
	}

	public static void sendEmptyMessage(Handler handler, int what) {
		handler.sendEmptyMessage(what);
	}

	/** Asks the handler to delete the item at position; obj is its path. */
	public static void sendDeleteMessage(Handler handler, int position, Object path) {
		handler.sendMessage(handler.obtainMessage(position, path));
	}
}
