/*
 * Handles the reply to the final save request from InteractSucceedActivity, and both outcomes
 * dismiss the activity's dialog. Success broadcasts a show_add intent, sets result code 101 and
 * finishes. Failure shows the message as a long toast and keeps the screen open.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.content.Intent;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class SaveSuccessCallback implements RequestCallback {
	private final InteractSucceedActivity activity;

	SaveSuccessCallback(InteractSucceedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object obj) {
		activity.dialog.dismiss();
		Intent intent = new Intent();
		intent.setAction("com.tentinet.telbefen.show_add");
		activity.sendBroadcast(intent);
		// The result code must be set before finish so that the launching activity receives 101.
		activity.setResult(101);
		activity.finish();
	}

	@Override
	public void onFailure(String msg) {
		activity.dialog.dismiss();
		ToastUtils.showLongToast(activity, msg);
	}
}
