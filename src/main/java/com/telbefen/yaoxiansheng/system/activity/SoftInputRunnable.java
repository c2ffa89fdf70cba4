package com.telbefen.yaoxiansheng.system.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SoftInputRunnable implements Runnable {	// 软键盘跟随输入框
	final FindPasswordActivity activity;
	final boolean show;

	SoftInputRunnable(FindPasswordActivity activity, boolean show) {
		this.activity = activity;
		this.show = show;
	}

	@Override
	public void run() {
		activity.inputMethodManager = (InputMethodManager) activity.phoneInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show)
			activity.inputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		else {
			activity.inputMethodManager.hideSoftInputFromWindow(
					activity.phoneInput.getWindowToken(), 0);
		}
	}
}
