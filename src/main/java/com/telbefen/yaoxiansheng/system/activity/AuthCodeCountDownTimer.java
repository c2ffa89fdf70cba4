package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.R;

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
		activity.sendCodeButton.setText(R.string.widget_findpwd_btn_send_authcode);
		activity.sendCodeButton.setSelected(activity.codeRequested);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setText(--secondsLeft
				+ activity.getResources().getString(R.string.widget_findpwd_btn_s));
	}
}
