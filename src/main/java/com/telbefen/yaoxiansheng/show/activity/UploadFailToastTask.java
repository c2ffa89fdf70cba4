/*
 * Posted to the main looper when an upload returns no image URLs; it dismisses
 * InteractSucceedActivity's dialog and shows the upload_fail toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class UploadFailToastTask implements Runnable {
	private final UploadResultCallback owner;

	UploadFailToastTask(UploadResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.dialog.dismiss();
		ToastUtils.showToast(owner.activity, owner.activity.getString(R.string.upload_fail));
	}
}
