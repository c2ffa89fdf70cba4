/*
 * Wraps CouponService.exchangeCoupon as a BackgroundTask. It sends a coupon id and a user id and
 * reports through an optional RequestCallback, calling onStart first and then onSuccess or
 * onFailure.
 */
package com.telbefen.yaoxiansheng.wholecity.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class CouponExchangeTask extends BackgroundTask {

	final CouponService service;
	final RequestCallback callback;
	final String cid;
	final String userId;

	CouponExchangeTask(CouponService service, RequestCallback callback,
			String cid, String userId) {

		this.service = service;
		this.callback = callback;
		this.cid = cid;
		this.userId = userId;
	}

	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	protected void onResult(Object result) {

		ResponseBean responseBean = (ResponseBean) result;
		// exchangeCoupon does no bean conversion, so success hands over the response data as the
		// server returned it.
		if (responseBean.isSuccess()) {
			if (callback != null) {
				callback.onSuccess(responseBean.getData());
			}
		} else {
			if (callback != null) {
				callback.onFailure(responseBean.getInfo());
			}
		}

	}

	@Override
	protected Object doInBackground() {
		// The arguments go in the order cid then userId, matching exchangeCoupon.
		return service.exchangeCoupon(cid, userId);
	}

}
