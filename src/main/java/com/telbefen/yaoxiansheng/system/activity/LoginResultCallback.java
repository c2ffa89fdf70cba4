package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.R;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.ResponseCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.database.MessageDbUtil;

class LoginResultCallback implements ResponseCallback {
	final LoginActivity activity;
	final String account;
	final String password;

	LoginResultCallback(LoginActivity activity, String account,
						String password) {
		this.activity = activity;
		this.account = account;
		this.password = password;
	}

	@Override
	public void onStart() {
		SweetAlertHelper.showDialog(activity,
				activity.getString(R.string.login_ing));
	}

	@Override
	public void onSuccess(Object object) {
		SweetAlertHelper.dismissDialog();
		Tapplication.userInfo = (UserBean) object;
		Tapplication.userInfo.setEnabled(true);
		Tapplication.spHelper.putString("password", account);
		Tapplication.spHelper.putString("username", password);
		Tapplication.spHelper.putString("phonenumber",
				Tapplication.userInfo.getUserMobile());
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
		ToastUtils.showToast(activity,
				activity.getString(R.string.login_success), 17, 0, 0);
		MessageDbUtil.createMessageDb(Tapplication.userInfo.getUserId());
		Intent intent = new Intent();
		intent.putExtra("account", Tapplication.userInfo.getUserId());
		intent.putExtra("password", account);
		intent.setAction("com.tentinet.telbefen.im.IMService");
		intent.setPackage(activity.getPackageName());
		activity.startService(intent);
		activity.setResult(Activity.RESULT_OK);
		if (Tapplication.userInfo.isVerified()) {
			activity.finish();
		} else {
			activity.onAccountChanged();
			ActivityLauncher.startActivityClearTopAndFinish(activity,
					MainActivity.class);
		}
	}

	@Override
	public void onFailure(String msg) {
		SweetAlertHelper.dismissDialog();
		ToastUtils.showToast(activity, msg, 17, 0, 0);
	}
}
