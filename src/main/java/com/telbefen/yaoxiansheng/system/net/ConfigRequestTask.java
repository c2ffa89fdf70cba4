/*
 * Background task that asks VersionService.getAppInfo for app info, passing "1". onStart fires
 * first, then onSuccess with the response data or onFailure with its info text; a null callback
 * just drops these events.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class ConfigRequestTask extends BackgroundTask {
	final VersionService service;
	final RequestCallback callback;

	ConfigRequestTask(final VersionService service,
			final RequestCallback callback) {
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

		} else if (callback != null) {
			callback.onFailure(resp.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {

		final ResponseBean resp = service.getAppInfo("1");
		return resp;

	}

}
