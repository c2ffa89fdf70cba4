/*
 * Wraps CouponService.shakeCoupon as a BackgroundTask. It carries the user id, the major and minor
 * values, a longitude and latitude, and a beacon list. It calls onStart on an optional
 * RequestCallback first and reports the outcome afterwards; a null callback is skipped.
 */
package com.telbefen.yaoxiansheng.wholecity.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class ShakeCouponTask extends BackgroundTask {

	final CouponService service;
	final RequestCallback callback;
	final String userId;
	/**
	 * major and minor are sent as c_major and c_minor by shakeCoupon.
	 */
	final String major;
	final String minor;
	final String longitude;
	final String latitude;
	final String beaconList;

	ShakeCouponTask(CouponService service, RequestCallback callback,
			String userId, String major, String minor, String longitude, String latitude, String beaconList) {
		this.service = service;
		this.callback = callback;
		this.userId = userId;
		this.major = major;
		this.minor = minor;
		this.longitude = longitude;
		this.latitude = latitude;
		this.beaconList = beaconList;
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
        // On success the data is what remains after shakeCoupon's CouponBean conversion; otherwise
        // only the info text goes to onFailure.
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
		// The arguments keep the constructor's order, which matches shakeCoupon's parameter list.
		return service.shakeCoupon(userId, major, minor, longitude, latitude, beaconList);
	}
}
