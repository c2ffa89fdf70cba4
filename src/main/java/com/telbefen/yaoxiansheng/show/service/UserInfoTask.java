/*
 * Fetches a user's profile through ShowService.getUserInfo and hands rb.getData(), mapped to a
 * UserProfileBean by the service, to a callback that may be null.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class UserInfoTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String userId;

	UserInfoTask(ShowService service, RequestCallback callback, String userId) {
		super();
		this.service = service;
		this.callback = callback;
		this.userId = userId;
	}

	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	protected void onResult(Object result) {
		// A null result produces no callback at all, so a caller that got onStart then sees
		// neither onSuccess nor onFailure.
		if (result != null) {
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
	}

	@Override
	protected Object doInBackground() {
		return service.getUserInfo(userId);
	}

}
