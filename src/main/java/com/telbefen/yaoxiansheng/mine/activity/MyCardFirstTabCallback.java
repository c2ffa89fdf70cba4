package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.listener.SelectionListener;

class MyCardFirstTabCallback implements SelectionListener {

	final MyCardActivity activity;

	@Override
	public void onDismissed() {
		activity.typeViewOne.setChecked(false);
	}

	@Override
	public void onItemSelected(int pos) {
		// cardStatus is 1-based while pos is 0-based (pos 0 is filter "1"); coupons reload from
		// page 1 only when the choice changes.
		if (Integer.valueOf(activity.cardStatus).intValue() - 1 != pos) {
			activity.page = 1;
			activity.cardStatus = String.valueOf(pos + 1);
			activity.loadCards(activity.cardType, activity.cardStatus);
		}
		activity.typeViewOne.setTitle(activity.typeNames[pos]);
		activity.typeViewOne.setChecked(false);
	}

	MyCardFirstTabCallback(MyCardActivity activity) {
		this.activity = activity;
	}

}
