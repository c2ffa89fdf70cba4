/*
 * Loads one page of a user's own shows through ShowService.getMyShowList and reports the outcome
 * to a callback that must be non-null.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class MyShowListTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String page;
	final String userId;

	MyShowListTask(ShowService service, RequestCallback callback, String page, String userId) {
		super();
		this.service = service;
		this.callback = callback;
		this.page = page;
		this.userId = userId;
	}

	@Override
	protected void onPreExecute() {
		callback.onStart();

	}

	@Override
	protected void onResult(Object result) {
		ResponseBean rb = (ResponseBean) result;
		if (rb.isSuccess()) {
			// On success the whole ResponseBean goes to the callback: its data comes after the
			// ShowBean mapping and its info holds coverImg, both set by the service.
			callback.onSuccess(result);
		} else {
			callback.onFailure(rb.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		// The order here is page, then userId, the reverse of AitMyShowListTask.
		return service.getMyShowList(page, userId);
	}


}
