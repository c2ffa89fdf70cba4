/*
 * Hides emptyLayout on the card screen when clicked; 8 is View.GONE.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

class MyCardHideClickListener implements android.view.View.OnClickListener {

	final MyCardActivity activity;

	@Override
	public void onClick(View v) {
		activity.emptyLayout.setVisibility(8);
	}

	MyCardHideClickListener(MyCardActivity activity) {
		this.activity = activity;
	}
}
