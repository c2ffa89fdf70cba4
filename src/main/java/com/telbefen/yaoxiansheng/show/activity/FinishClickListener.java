/*
 * Click handler that closes ApproachInteractActivity by calling finish on it and keeps no state of
 * its own.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	private final ApproachInteractActivity activity;

	FinishClickListener(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
