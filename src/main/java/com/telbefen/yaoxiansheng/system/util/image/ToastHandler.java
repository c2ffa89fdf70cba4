/*
 * Shows the text of message 1's obj as a toast on the activity; obj must be non-null, and other
 * message codes are ignored.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.os.Handler;
import android.os.Message;

import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class ToastHandler extends Handler {
	final ImageBrowseActivity activity;
	ToastHandler(ImageBrowseActivity activity) {
		this.activity=activity;
	}
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				ToastUtils.showToast(activity, msg.obj.toString());
				break;
			default:
				break;
		}
	}
}
