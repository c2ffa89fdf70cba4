/*
 * Handles the result of a password change request. Success stores the returned token in the global
 * user info, shows a success toast, opens the login screen and finishes this one; failure only
 * shows the message it receives.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.bean.TokenBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class ChangePasswordCallback implements com.telbefen.yaoxiansheng.system.interf.RequestCallback {
	final ChangePasswordActivity activity;

	ChangePasswordCallback(ChangePasswordActivity changePasswordActivity) {
		this.activity = changePasswordActivity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object obj) {
		// The request layer must deliver a TokenBean here; any other type throws
		// ClassCastException before the token is stored.
		TokenBean tokenBean = (TokenBean) obj;
		Tapplication.userInfo.setTokenId(tokenBean.getTokenId());
		ToastUtils.showToast(this.activity, this.activity.getString(R.string.modity_pass_sussceed), 17, 0, 0);
		ActivityLauncher.startActivityAndFinish(this.activity, LoginActivity.class);
	}

	@Override
	public void onFailure(String str) {
		ToastUtils.showToast(this.activity, str, 17, 0, 0);
	}
}
