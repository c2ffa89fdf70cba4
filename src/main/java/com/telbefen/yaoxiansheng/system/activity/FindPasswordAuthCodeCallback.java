package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.R;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class FindPasswordAuthCodeCallback implements RequestCallback {
	final FindPasswordActivity activity;

	FindPasswordAuthCodeCallback(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object object) {
		activity.sendCodeButton.setEnabled(false);
		activity.sendCodeButton.setSelected(activity.codeRequested);
		activity.countdownTimer.start();
		ToastUtils.showToast(activity,
				activity.getResources().getString(R.string.wigget_verify_success_send_auth),
				17, 0, 0);
	}

	@Override
	public void onFailure(final String msg) {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setSelected(!activity.codeRequested);
		ToastUtils.showToast(activity, msg, 17, 0, 0);
	}
}
