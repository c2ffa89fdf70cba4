/*
 * Wraps CouponService.getCouponDetail as a BackgroundTask for one coupon id. It tells an optional
 * RequestCallback when the work starts and whether the response succeeded.
 */
package com.telbefen.yaoxiansheng.wholecity.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class CouponDetailTask extends BackgroundTask {

	final CouponService service;
	final RequestCallback callback;
	final String cid;

	CouponDetailTask(CouponService service, RequestCallback callback,
			String cid) {

		this.service = service;
		this.callback = callback;
		this.cid = cid;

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
		// On success the data is whatever BaseEntity.setResponseObject left for CouponBean; on
		// failure only the info text is passed on.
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
		// The user id is not held here; getCouponDetail reads it from Tapplication.userInfo.
		return service.getCouponDetail(cid);
	}

}
