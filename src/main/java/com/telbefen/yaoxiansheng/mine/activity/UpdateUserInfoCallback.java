/*
 * Handles the save request of the single-field edit screen and shows a non-cancellable progress
 * dialog while it runs. On success the returned user becomes the global one, a broadcast announces
 * the change and the screen closes. On failure the message is shown and the screen stays open for
 * another try.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Intent;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class UpdateUserInfoCallback implements RequestCallback {
	final UpdateUserInfoActivity activity;

	UpdateUserInfoCallback(UpdateUserInfoActivity updateUserInfoActivity) {
		this.activity = updateUserInfoActivity;
	}

	@Override
	public void onStart() {
		this.activity.dialog.setTitleText(this.activity.getString(R.string.show_loadding_webservice));
		this.activity.dialog.setCanceledOnTouchOutside(false);
		this.activity.dialog.show();
	}

	@Override
	public void onSuccess(Object obj) {
		this.activity.dialog.dismiss();
		// A null result only dismisses the dialog: no toast, no broadcast, and the screen stays
		// open.
		if (obj != null) {
			UserBean userBean = (UserBean) obj;
			// Keep the local session state of the current user
			userBean.setEnabled(Tapplication.userInfo.isEnabled());
			userBean.setVerified(Tapplication.userInfo.isVerified());
			// Replace the global user before the broadcast so receivers that read
			// Tapplication.userInfo get the new data.
			Tapplication.userInfo = userBean;
			ToastUtils.showLongToast(this.activity, this.activity.getString(R.string.update_userinfo_succeed));
			Intent intent = new Intent();
			intent.setAction("com.tentinet.telbefen.update_user_succeed");
			this.activity.sendBroadcast(intent);
			this.activity.finish();
		}
	}

	@Override
	public void onFailure(String str) {
		// Checked because the dialog may already be gone, in which case the dismiss call is
		// skipped.
		if (this.activity.dialog.isShowing()) {
			this.activity.dialog.dismiss();
		}
		ToastUtils.showToast(this.activity, str);
	}
}
