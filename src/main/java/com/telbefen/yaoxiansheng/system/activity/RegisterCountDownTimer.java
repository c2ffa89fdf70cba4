package com.telbefen.yaoxiansheng.system.activity;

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
		activity.authCodeButton.setText(2131100201);
		activity.authCodeButton
				.setOnClickListener(new ResendCodeClickListener(this));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.authCodeButton.setText(--secondsLeft
				+ activity.getString(2131100214));
	}

}
