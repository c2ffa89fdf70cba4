package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.listener.SelectionListener;

class MyCardFirstTabCallback implements SelectionListener {

	final MyCardActivity activity;

	@Override
	public void onDismissed() {
		activity.firstTab.a(false);
	}

	@Override
	public void onItemSelected(int pos) {
		// firstFilter is 1-based while pos is 0-based (pos 0 is filter "1"); coupons reload from
		// page 1 only when the choice changes.
		if (Integer.valueOf(activity.firstFilter).intValue() - 1 != pos) {
			activity.page = 1;
			activity.firstFilter = String.valueOf(pos + 1);
			activity.loadCoupons(activity.secondFilter, activity.firstFilter);
		}
		activity.firstTab.a(activity.firstTabItems[pos]);
		activity.firstTab.a(false);
	}

	MyCardFirstTabCallback(MyCardActivity activity) {
		this.activity = activity;
	}

}
