package com.telbefen.yaoxiansheng.system.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;

class ResendCodeClickListener implements View.OnClickListener {
	final RegisterCountDownTimer timer;

	ResendCodeClickListener(RegisterCountDownTimer timer) {
		this.timer = timer;
	}

	@Override
	public void onClick(View v) {
		timer.activity.startCountdown();
		AccountService service = new AccountService();
		service.sendSmsAsync(Tapplication.spHelper.getString(
				timer.activity.getString(R.string.user_phone), ""),
				new ToastResultCallback(this));
	}
}
