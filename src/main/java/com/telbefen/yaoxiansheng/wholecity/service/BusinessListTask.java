/*
 * Wraps CouponService.getBusinessList as a BackgroundTask. It calls onStart before the work, then
 * onSuccess with the response data or onFailure with the response info. A null callback skips each
 * notification, and the result must be a ResponseBean for the cast in onResult.
 */
package com.telbefen.yaoxiansheng.wholecity.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class BusinessListTask extends BackgroundTask {

	final CouponService service;
	final RequestCallback callback;
	final String userId;

	BusinessListTask(CouponService service, RequestCallback callback, String userId) {
		this.service = service;
		this.callback = callback;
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
        // On success the data is the ArrayList of BusinessBean that getBusinessList stored, unless
        // its parsing failed.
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
		return service.getBusinessList(userId);
	}
}
