/*
 * Fetches the cover image list through ShowService.getCoverList and reports it. On success the
 * callback receives rb.getData(), after the service has mapped the datalist key to ResourceBean
 * objects.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class CoverListTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;

	CoverListTask(ShowService service, RequestCallback callback) {
		super();
		this.service = service;
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		// Unlike onResult, this call is not checked for null, so the checks in onResult do not
		// make a null callback usable.
		callback.onStart();
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean rb = (ResponseBean) result;
		if (rb.isSuccess()) {
			if (callback != null) {
				callback.onSuccess(rb.getData());
			}
		} else {
			if (callback != null) {
				callback.onFailure(rb.getInfo());
			}
		}
	}

	@Override
	protected Object doInBackground() {
		return service.getCoverList();
	}
}
