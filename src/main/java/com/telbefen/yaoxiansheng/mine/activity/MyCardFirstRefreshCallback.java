package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.listener.CheckedChangeListener;

class MyCardFirstRefreshCallback implements CheckedChangeListener {

	final MyCardActivity activity;

	MyCardFirstRefreshCallback(MyCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(boolean checked) {
		// Opens or closes the popup of typeViewTwo's values under the filter bar on every change; the
		// checked value is not read.
		activity.typeValuePopup.toggle(activity.filterLayout);
	}
}
