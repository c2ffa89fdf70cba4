/*
 * Click handler for an order row's button: enabled users claim the coupon at the stored position
 * through the adapter, and others are sent to LoginActivity.
 */
package com.telbefen.yaoxiansheng.wholecity.adapter;

import android.view.View;

import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class OrderClickListener implements View.OnClickListener{

	final OrderAdapter adapter;
	
	final int position;
	
	OrderClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View undo) {
		// If user logged in
		if (Tapplication.userInfo.isEnabled()) {
			adapter.confirmOrder(position);
		} else {
			// No claim is requested on this path.
			ActivityLauncher.startActivity(adapter.context, LoginActivity.class);
		}
	}

}
