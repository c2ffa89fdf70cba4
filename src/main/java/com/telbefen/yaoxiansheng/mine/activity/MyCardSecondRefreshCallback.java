package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.listener.CheckedChangeListener;

class MyCardSecondRefreshCallback implements CheckedChangeListener {

	final MyCardActivity activity;

	MyCardSecondRefreshCallback(MyCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(boolean checked) {
		// Passes popupAnchor to secondPopup on every change; the checked value is not read.
		activity.secondPopup.a(activity.popupAnchor);
	}
}
