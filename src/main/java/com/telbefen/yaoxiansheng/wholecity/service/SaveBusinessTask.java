/*
 * Runs the business save as a background task. doInBackground calls CouponService.saveBusiness
 * with the eleven captured fields. onResult turns the ResponseBean into onSuccess with its data or
 * onFailure with its info.
 */
package com.telbefen.yaoxiansheng.wholecity.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Wraps saveBusiness. Built by requestSaveBusiness on the upload thread after Looper.prepare, so
 * the result comes back on that thread's looper. A null callback drops the result.
 */
class SaveBusinessTask extends BackgroundTask {

	final CouponService service;
	final RequestCallback callback;
	final String userId;
	final String businessName;
	final String businessArea;
	final String regionId;
	final String businessAddress;
	final String businessType;
	final String contacts;
	final String phone;
	final String url;
	final String uuid;
	final String beaconList;

	SaveBusinessTask(CouponService service, RequestCallback callback,
			String userId, String cBusinessName, String cBusinessArea, String cRegionId,
			String cBusinessAddress, String nBusinessType, String cContacts, String cPhone,
			String c_url, String c_uuid, String beaconlist) {
		this.service = service;
		this.callback = callback;
		this.userId = userId;
		this.businessName = cBusinessName;
		this.businessArea = cBusinessArea;
		this.regionId = cRegionId;
		this.businessAddress = cBusinessAddress;
		this.businessType = nBusinessType;
		this.contacts = cContacts;
		this.phone = cPhone;
		this.url = c_url;
		this.uuid = c_uuid;
		this.beaconList = beaconlist;
	}

	@Override
	protected void onPreExecute() {
		// onStart is called before the save is run.
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	protected void onResult(Object result) {
		// The cast needs a ResponseBean; any other result type throws ClassCastException.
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
		// The arguments follow saveBusiness's parameter order, which matches the constructor's
		// order.
		return service.saveBusiness(userId, businessName, businessArea, regionId, businessAddress,
				businessType, contacts, phone, url, uuid, beaconList);
	}
}
