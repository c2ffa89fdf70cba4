/*
 * Loads one page of the Ait list for a user through ShowService.getAitMyShowList and reports the
 * outcome. On success the callback gets rb.getData(), after the service has run
 * BaseEntity.setResponseObjectList on it with AitMessage.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class AitMyShowListTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String userId;
	final String page;

	AitMyShowListTask(ShowService service, RequestCallback callback, String userId, String page) {
		super();
		this.service = service;
		this.callback = callback;
		this.userId = userId;
		this.page = page;
	}

	@Override
	protected void onPreExecute() {
		// callback must be non-null; none of its uses here are checked for null.
		callback.onStart();
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean rb = (ResponseBean) result;
		if (rb.isSuccess()) {
			callback.onSuccess(rb.getData());
		} else {
			callback.onFailure(rb.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		return service.getAitMyShowList(userId, page);
	}

}
