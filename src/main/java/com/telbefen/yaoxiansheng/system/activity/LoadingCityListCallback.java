package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.Logger;

class LoadingCityListCallback implements RequestCallback {
	final LoadingActivity activity;

	LoadingCityListCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(final Object object) {
		activity.onCityListRequestDone();
	}

	@Override
	public void onFailure(final String msg) {
		activity.onCityListRequestDone();
		Logger.debug("requestCityList" + msg);
	}
}
