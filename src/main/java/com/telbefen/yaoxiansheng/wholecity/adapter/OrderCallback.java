/*
 * Handles the reply to a coupon claim for one OrderAdapter row, identified by its stored position.
 * On a non-null success it marks the bean collected (state 1) when the returned coupon count is 0,
 * refreshes the list and shows a success toast. A failure toasts the message it receives.
 */
package com.telbefen.yaoxiansheng.wholecity.adapter;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

class OrderCallback implements RequestCallback{
	
	final OrderAdapter adapter;
	
	final int position;
	
	OrderCallback(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onStart() {}

	@Override
	public void onSuccess(Object result) {
		if (result != null) {
			if (((CouponBean) result).getCouponCount() == 0) {
				adapter.orders.get(position).setCollectState(1);
			}
			adapter.notifyDataSetChanged();
			ToastUtils.showToast(adapter.context, adapter.
					context.getString(R.string.claim_success));
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		ToastUtils.showToast(adapter.context, errorMsg);
	}

}
