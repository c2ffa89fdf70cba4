/*
 * Opens the detail screen for a tapped coupon row and asks for a result back. It first records the
 * tapped row on the card activity.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

class MyCardCouponItemClickListener implements AdapterView.OnItemClickListener {

	final MyCardActivity activity;

	MyCardCouponItemClickListener(MyCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int pos, long id) {
		// The tapped row is saved on the activity before the detail screen is launched.
		activity.selectedPosition = pos;
		Bundle bundle = new Bundle();
		bundle.putString(activity.getString(R.string.intent_key_id), ((CouponBean) activity.couponList.get(pos)).getCouponId());
		bundle.putInt(activity.getString(R.string.intent_key_data), 1);
		// Launches with request code 3 and a bundle holding the coupon id plus an int flag of 1
		// under the data key.
		ActivityLauncher.startActivityWithBundleForResult(activity, CouponInfoActivity.class, bundle, 3);
	}

}
