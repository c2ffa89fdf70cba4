/*
 * Background task that runs RegionService.requestHotCities, whose successful data has already been
 * converted from "datalist" into CityBean objects. onStart fires first, then onSuccess with that
 * data or onFailure with the response info; a null callback drops the events.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class HotCityTask extends BackgroundTask {
	final RegionService service;
	final RequestCallback callback;

	HotCityTask(final RegionService service, final RequestCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	protected void onResult(final Object result) {
		final ResponseBean resp = (ResponseBean) result;
		if (resp.isSuccess()) {
			if (callback != null) {
				callback.onSuccess(resp.getData());
			}

		} else {
			if (callback != null) {
				callback.onFailure(resp.getInfo());
			}
		}
	}

	@Override
	protected Object doInBackground() {

		final ResponseBean resp = service.requestHotCities();
		return resp;

	}

}
