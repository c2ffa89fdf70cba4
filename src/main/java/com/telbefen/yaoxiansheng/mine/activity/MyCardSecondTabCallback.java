package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.listener.SelectionListener;

class MyCardSecondTabCallback implements SelectionListener {

	final MyCardActivity activity;

	@Override
	public void onDismissed() {
		activity.secondTab.a(false);
	}

	@Override
	public void onItemSelected(int pos) {
		// secondFilter is offset by 2 from pos (pos 0 maps to "2"), and coupons reload only when
		// the choice changes.
		if (Integer.valueOf(activity.secondFilter).intValue() - 2 != pos) {
			activity.secondFilter = String.valueOf(pos + 2);
			activity.loadCoupons(activity.secondFilter, activity.firstFilter);
		}
		activity.secondTab.a(activity.secondTabItems[pos]);
		activity.secondTab.a(false);
	}

	MyCardSecondTabCallback(MyCardActivity activity) {
		this.activity = activity;
	}

}
