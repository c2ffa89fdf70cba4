/*
 * Back-button handler for the change-password screen; a click only finishes the activity, without
 * submitting or checking any of the entered fields.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

class ChangePasswordBackClickListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	ChangePasswordBackClickListener(ChangePasswordActivity changePasswordActivity) {
		this.activity = changePasswordActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
