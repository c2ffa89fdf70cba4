package com.telbefen.yaoxiansheng.system.activity;

import android.view.View;

class FindPasswordBackListener implements View.OnClickListener {	// 回到上一个界面
	final FindPasswordActivity activity;

	FindPasswordBackListener(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
