/*
 * Requests a coupon list for one user, status, type and page through MineApi.getCouponList and
 * reports to a RequestCallback: onStart before the request, then onSuccess with only the response
 * data or onFailure with the info text.
 */
package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class CardCouponListTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String userId, status, type, page;

	CardCouponListTask(MineApi owner, RequestCallback callback, String userId,
                    String status, String type, String page) {

		this.owner = owner;
		this.callback = callback;
		this.userId = userId;
		this.status = status;
		this.type = type;
		this.page = page;
	}

	@Override
	protected void onPreExecute() {
		callback.onStart();
	}

	@Override
	protected void onResult(Object result) {
		// The result must be the ResponseBean that getCouponList returns; anything else fails this
		// cast.
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			callback.onSuccess(response.getData());
		} else {
			callback.onFailure(response.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		return owner.getCouponList(userId, status, type, page);
	}
}
