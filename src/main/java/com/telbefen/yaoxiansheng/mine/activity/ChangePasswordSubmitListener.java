/*
 * Click handler that hands the change-password form to the activity's submit method; all checks
 * and the request itself happen there, not in this listener.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

class ChangePasswordSubmitListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	ChangePasswordSubmitListener(ChangePasswordActivity changePasswordActivity) {
		this.activity = changePasswordActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.submit();
	}
}
