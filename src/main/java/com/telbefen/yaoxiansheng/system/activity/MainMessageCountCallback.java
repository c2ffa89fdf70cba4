package com.telbefen.yaoxiansheng.system.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;

import java.util.ArrayList;

class MainMessageCountCallback implements RequestCallback {
	final MainActivity activity;

	MainMessageCountCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(Object object) {
		ArrayList<?> list = (ArrayList<?>) object;
		if (list.size() > 0) {
			activity.messageCountBadge.setVisibility(View.VISIBLE);
		} else {
			activity.messageCountBadge.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(final String msg) {

	}
}
