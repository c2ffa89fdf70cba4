package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.listener.SelectionListener;

class MyCardSecondTabCallback implements SelectionListener {

	final MyCardActivity activity;

	@Override
	public void onDismissed() {
		activity.typeViewTwo.setChecked(false);
	}

	@Override
	public void onItemSelected(int pos) {
		// cardType is offset by 2 from pos (pos 0 maps to "2"); coupons reload from page 1 only when
		// the choice changes.
		if (Integer.valueOf(activity.cardType).intValue() - 2 != pos) {
			activity.page = 1;
			activity.cardType = String.valueOf(pos + 2);
			activity.loadCards(activity.cardType, activity.cardStatus);
		}
		activity.typeViewTwo.setTitle(activity.typeValues[pos]);
		activity.typeViewTwo.setChecked(false);
	}

	MyCardSecondTabCallback(MyCardActivity activity) {
		this.activity = activity;
	}

}
