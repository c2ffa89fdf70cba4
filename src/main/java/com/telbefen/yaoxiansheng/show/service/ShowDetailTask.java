/*
 * Fetches the detail of one show through ShowService.getShowDetail, which sends relationId as c_id
 * and the viewer's userId as c_user_id, and reports the outcome.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class ShowDetailTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String userId;
	final String relationId;

	ShowDetailTask(ShowService service, RequestCallback callback, String userId, String relationId) {
		super();
		this.service = service;
		this.callback = callback;
		this.userId = userId;
		this.relationId = relationId;
	}

	@Override
	protected void onPreExecute() {
		// callback must be non-null; no use of it in this class is checked.
		callback.onStart();

	}

	@Override
	protected void onResult(Object result) {
		ResponseBean rb = (ResponseBean) result;
		if (rb.isSuccess()) {
			// Passes the whole ResponseBean, whose data the service has mapped to a ShowBean,
			// rather than only getData() as UserInfoTask does.
			callback.onSuccess(result);
		} else {
			callback.onFailure(rb.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		return service.getShowDetail(userId, relationId);
	}

}
