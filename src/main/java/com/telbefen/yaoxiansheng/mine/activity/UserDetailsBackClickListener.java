/*
 * Back handler for the user details screen that can refuse to close it.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class UserDetailsBackClickListener implements View.OnClickListener {
	final UserDetailsActivity activity;

	UserDetailsBackClickListener(UserDetailsActivity userDetailsActivity) {
		this.activity = userDetailsActivity;
	}

	@Override
	public void onClick(View view) {
		// A logged-in user without a sex set may not leave
		if (Tapplication.userInfo == null || !Tapplication.userInfo.isEnabled() || 2 != Tapplication.userInfo.getSex()) {
			this.activity.finish();
		} else {
			ToastUtils.showToast(this.activity, this.activity.getString(R.string.mysex_empty_des));
		}
	}
}
