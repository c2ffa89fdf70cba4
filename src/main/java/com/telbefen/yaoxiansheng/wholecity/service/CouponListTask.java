/*
 * Wraps CouponService.getCouponList as a BackgroundTask for one page of coupons filtered by
 * location and region. It reports through an optional RequestCallback.
 */
package com.telbefen.yaoxiansheng.wholecity.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class CouponListTask extends BackgroundTask {

	final CouponService service;
	final RequestCallback callback;
	final String longitude;
	final String latitude;
	final String userId;
	final int page;
	final String regionCode;
	final String regionName;

	CouponListTask(CouponService service, RequestCallback callback, String userId, int page, String longitude, String latitude,
			String regionCode, String regionName) {
		this.service = service;
		this.callback = callback;
		this.userId = userId;
		this.page = page;
		this.longitude = longitude;
		this.latitude = latitude;
		this.regionCode = regionCode;
		this.regionName = regionName;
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
		// Unlike the sibling tasks, success passes the whole ResponseBean. The receiver gets both
		// the data handled by setResponseObjectList and the info field that getCouponList
		// overwrote with homeImage.
		if (responseBean.isSuccess()) {
			if (callback != null) {
				callback.onSuccess(responseBean);
			}
		} else {
			if (callback != null) {
				callback.onFailure(responseBean.getInfo());
			}

		}
	}

	@Override
	protected Object doInBackground() {
		// page is stored as an int; getCouponList turns it into text and sets pageSize to 10.
		return service.getCouponList(userId, page, longitude, latitude, regionCode, regionName);
	}
}
