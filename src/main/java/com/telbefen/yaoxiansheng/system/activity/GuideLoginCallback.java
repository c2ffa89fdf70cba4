package com.telbefen.yaoxiansheng.system.activity;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.ResponseCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.database.MessageDbUtil;

class GuideLoginCallback implements ResponseCallback {
	final GuideActivity activity;

	GuideLoginCallback(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(Object object) {
		Tapplication.userInfo = (UserBean) object;

		// 保存上次登录用户信息，验证当前登录用户
		String last_user_account = Tapplication.spHelper
				.getString("key_last_user_account", "");
		if (TextUtils.isEmpty(last_user_account)) {
			Tapplication.userInfo.setVerified(true);
		} else {
			Tapplication.userInfo.setVerified(Tapplication.userInfo
					.getUserMobile().equals(last_user_account));
		}
		Tapplication.userInfo.setEnabled(true);
		Tapplication.spHelper.putString("key_last_user_account",
				Tapplication.userInfo.getUserMobile());
		MessageDbUtil.createMessageDb(Tapplication.userInfo.getUserId());
		ActivityLauncher.startActivityAndFinish(activity, MainActivity.class);
	}

	@Override
	public void onFailure(final String msg) {
		ToastUtils.showToast(activity, msg, 17, 0, 0);
		ActivityLauncher.startActivityAndFinish(activity, MainActivity.class);
	}

}
