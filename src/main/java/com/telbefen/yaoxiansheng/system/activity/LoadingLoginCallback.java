package com.telbefen.yaoxiansheng.system.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.ResponseCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.database.MessageDbUtil;

class LoadingLoginCallback implements ResponseCallback {
	final LoadingActivity activity;
	final String account;

	LoadingLoginCallback(LoadingActivity activity, String account) {
		this.activity = activity;
		this.account = account;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(Object object) {
		Tapplication.userInfo = (UserBean) object;
		Tapplication.userInfo.setEnabled(true);
		MessageDbUtil.createMessageDb(Tapplication.userInfo.getUserId());
		String last_user_account = Tapplication.spHelper
				.getString("key_last_user_account", "");
		if (TextUtils.isEmpty(last_user_account)) {
			Tapplication.userInfo.setVerified(true);
		} else {
			Tapplication.userInfo.setVerified(Tapplication.userInfo
					.getUserMobile().equals(last_user_account));
		}
		Tapplication.spHelper.putString("key_last_user_account",
				Tapplication.userInfo.getUserMobile());
		Intent intent = new Intent();
		intent.putExtra("account", Tapplication.userInfo.getUserId());
		intent.putExtra("password", account);
		intent.setAction("com.tentinet.telbefen.im.IMService");
		intent.setPackage(activity.getPackageName());
		activity.startService(intent);
		ActivityLauncher.startActivityAndFinish(activity, MainActivity.class);
	}

	@Override
	public void onFailure(final String msg) {
		ToastUtils.showToast(activity, msg, 17, 0, 0);
		ActivityLauncher.startActivityAndFinish(activity, MainActivity.class);
	}
}
