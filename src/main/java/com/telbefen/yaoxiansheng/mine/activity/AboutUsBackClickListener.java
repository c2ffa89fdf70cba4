/*
 * Closes the about screen when its back control is clicked, so the user returns to whatever
 * activity lies below it.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

class AboutUsBackClickListener implements View.OnClickListener {
	final AboutUsActivity activity;

	AboutUsBackClickListener(AboutUsActivity aboutUsActivity) {
		this.activity = aboutUsActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
