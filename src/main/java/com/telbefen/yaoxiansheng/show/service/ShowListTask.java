/*
 * Loads one page of the show list through ShowService.getShowList and reports the outcome to a
 * callback that must be non-null.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class ShowListTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String page;
	final String userId;

	ShowListTask(ShowService service, RequestCallback callback, String page, String userId) {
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
			// The whole ResponseBean, with data mapped to ShowBean objects, goes to the callback;
			// a failure passes only the info text.
			callback.onSuccess(result);
		} else {
			callback.onFailure(rb.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		// page is passed unchanged as a string, and the service fixes the page size at "10" rows.
		return service.getShowList(page, userId);
	}


}
