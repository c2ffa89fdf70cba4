/*
 * Runs one coupon save as a background task. The constructor captures a CouponService, an optional
 * RequestCallback and 22 strings. doInBackground hands the strings to saveCoupon in that order,
 * and onResult unpacks the ResponseBean into onSuccess with its data or onFailure with its info
 * text. onPreExecute reports the start to the same callback, so one callback sees the start and
 * then, on each onResult call, one of the two outcomes.
 */
package com.telbefen.yaoxiansheng.wholecity.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Wraps saveCoupon; the 22 values go out under the parameter names of saveCoupon. A null callback
 * drops the result.
 */
class SaveCouponTask extends BackgroundTask {

	final CouponService service;
	final RequestCallback callback;
	final String businessId;
	final String couponTheme;
	final String startDate;
	final String endDate;
	final String couponType;
	final String cash;
	final String discount;
	final String full;
	final String reduce;
	final String reduceProduct;
	final String count;
	final String limitCollarCount;
	final String winningProbability;
	final String instructionsForuse;
	final String userId;
	final String url;
	final String major;
	final String minor;
	final String longitude;
	final String latitude;
	final String uuid;
	final String beaconList;

	/**
	 * Every value is a String, so the arguments are matched by position only; swapping two of them
	 * still compiles and sends each under the other's name.
	 */
	SaveCouponTask(CouponService service, RequestCallback callback,
			String cBusinessId, String cCouponTheme, String tStartDate, String tEndDate,
			String nCouponType, String nCash, String nDiscount, String nFull, String cReduce,
			String cReduceProduct, String nCount, String nLimitCollarCount,
			String cWinningProbability, String cInstructionsForuse, String cUserId, String c_url,
			String c_major, String c_minor, String longitude, String latitude, String c_uuid,
			String beaconlist) {
		this.service = service;
		this.callback = callback;
		this.businessId = cBusinessId;
		this.couponTheme = cCouponTheme;
		this.startDate = tStartDate;
		this.endDate = tEndDate;
		this.couponType = nCouponType;
		this.cash = nCash;
		this.discount = nDiscount;
		this.full = nFull;
		this.reduce = cReduce;
		this.reduceProduct = cReduceProduct;
		this.count = nCount;
		this.limitCollarCount = nLimitCollarCount;
		this.winningProbability = cWinningProbability;
		this.instructionsForuse = cInstructionsForuse;
		this.userId = cUserId;
		this.url = c_url;
		this.major = c_major;
		this.minor = c_minor;
		this.longitude = longitude;
		this.latitude = latitude;
		this.uuid = c_uuid;
		this.beaconList = beaconlist;
	}

	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	protected void onResult(Object result) {
		// Expects the ResponseBean that saveCoupon gives; another type fails the cast, and null
		// fails at isSuccess.
		ResponseBean responseBean = (ResponseBean) result;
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
		// The order here must follow saveCoupon's parameter list, which is also the constructor's
		// order; the fields are read nowhere else.
		return service.saveCoupon(businessId, couponTheme, startDate, endDate, couponType, cash,
				discount, full, reduce, reduceProduct, count, limitCollarCount, winningProbability,
				instructionsForuse, userId, url, major, minor, longitude, latitude, uuid, beaconList);
	}
}
