package com.telbefen.yaoxiansheng.system.activity;

import android.os.CountDownTimer;

class AuthCodeCountDownTimer extends CountDownTimer { // 重新获取验证码布局 的自定义计时器

	int secondsLeft = 60;	/* s */
	final FindPasswordActivity activity;

	AuthCodeCountDownTimer(FindPasswordActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		secondsLeft = 60;
		activity.sendCodeButton.setEnabled(true);
		activity.codeRequested = false;
		activity.sendCodeButton.setText(2131100201);
		activity.sendCodeButton.setSelected(activity.codeRequested);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setText(--secondsLeft
				+ activity.getResources().getString(2131100200));
	}
}
