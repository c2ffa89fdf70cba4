package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class FindPasswordSendCodeCallback implements RequestCallback {
	final FindPasswordActivity activity;
	final String authCode;

	FindPasswordSendCodeCallback(FindPasswordActivity activity,
								 String authCode) {
		this.activity = activity;
		this.authCode = authCode;
	}

	@Override
	public void onStart() {
		SweetAlertHelper.showDialog(activity,
				activity.getString(R.string.wait), true);
	}

	@Override
	public void onSuccess(Object object) {
		SweetAlertHelper.dismissDialog();
		ToastUtils.showToast(activity, activity.getResources().getString(
				R.string.wigget_valid_authcode), 17, 0, 0);
		Bundle bundle = new Bundle();
		bundle.putString("phonenumber", activity.phone);
		bundle.putString("authcode", authCode);
		ActivityLauncher.startActivityWithBundleClearTopAndFinish(activity,
				SetPasswordActivity.class, bundle);
	}

	@Override
	public void onFailure(final String msg) {
		SweetAlertHelper.dismissDialog();
		ToastUtils.showToast(activity, msg);
	}

}
