package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.listener.CheckedChangeListener;

class MyCardSecondRefreshCallback implements CheckedChangeListener {

	final MyCardActivity activity;

	MyCardSecondRefreshCallback(MyCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(boolean checked) {
		// Opens or closes the popup of typeViewOne's names under the filter bar on every change; the
		// checked value is not read.
		activity.typeNamePopup.toggle(activity.filterLayout);
	}
}
