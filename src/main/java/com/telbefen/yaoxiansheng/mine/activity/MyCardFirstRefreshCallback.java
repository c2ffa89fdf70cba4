package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.listener.CheckedChangeListener;

class MyCardFirstRefreshCallback implements CheckedChangeListener {

	final MyCardActivity activity;

	MyCardFirstRefreshCallback(MyCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(boolean checked) {
		// Passes popupAnchor to firstPopup on every change; the checked value is not read.
		activity.firstPopup.a(activity.popupAnchor);
	}
}
