/*
 * Sets a user's show cover image through ShowService.updateShowCover, logging both values first.
 * It reports only the reply data on success, or the info text on failure.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class UpdateCoverTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	/**
	 * Sent as c_user_id; ShowService.updateShowCover names the same value showId.
	 */
	final  String userId;
	final  String coverUrl;

	UpdateCoverTask(ShowService service, RequestCallback callback, String userId, String coverUrl) {
		super();
		this.service = service;
		this.callback = callback;
		this.userId = userId;
		this.coverUrl = coverUrl;
	}

	@Override
	protected void onPreExecute() {
		// callback must be non-null; no use of it in this class is checked for null.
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
		Logger.debug("updateCoverImage------>userId = " + userId + ",img = " + coverUrl);
		// The result is returned unmapped, so onResult hands on whatever data the server replied
		// with.
		return service.updateShowCover(userId, coverUrl);
	}

}
