/*
 * Click listener on the card screen that opens the coupon information screen without any extra
 * data.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MyCardAboutCouponClickListener implements android.view.View.OnClickListener {

	final MyCardActivity activity;

	@Override
	public void onClick(View v) {
		ActivityLauncher.startActivity(activity, AboutOfCouponActivity.class);
	}

	MyCardAboutCouponClickListener(MyCardActivity activity) {
		this.activity = activity;
	}
}
