package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {
	/* s */
	int secondsLeft = 60;
	final RegisterActivity activity;

	RegisterCountDownTimer(RegisterActivity activity,
						   long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		secondsLeft = 60;
		activity.authCodeButton.setEnabled(true);
		activity.authCodeButton.setText(R.string.widget_findpwd_btn_send_authcode);
		activity.authCodeButton
				.setOnClickListener(new ResendCodeClickListener(this));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.authCodeButton.setText(--secondsLeft
				+ activity.getString(R.string.widget_register_title_retrieve_auth));
	}

}
