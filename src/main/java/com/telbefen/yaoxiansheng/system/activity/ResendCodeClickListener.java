package com.telbefen.yaoxiansheng.system.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;

class ResendCodeClickListener implements View.OnClickListener {
	final RegisterCountDownTimer timer;

	ResendCodeClickListener(RegisterCountDownTimer timer) {
		this.timer = timer;
	}

	@Override
	public void onClick(View v) {
		timer.activity.onResendAuthCode();
		AccountService service = new AccountService();
		service.sendSmsAsync(Tapplication.spHelper.getString(
				"phonenumber", ""),
				new ToastResultCallback(this));
	}
}
