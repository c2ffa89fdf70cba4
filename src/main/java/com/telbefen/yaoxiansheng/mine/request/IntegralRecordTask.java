package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Loads one page of the user's points record in the background. On success
 * the callback gets the response data; on failure it gets the response info text.
 */
class IntegralRecordTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String page;
	final String userId;

	IntegralRecordTask(MineApi owner, RequestCallback callback, String userId,
                      String page) {

		this.owner = owner;
		this.callback = callback;
		this.userId = userId;
		this.page = page;
	}

	@Override
	protected void onPreExecute() {
		callback.onStart();
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			callback.onSuccess(response.getData());
		} else {
			callback.onFailure(response.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		return owner.getIntegralRecord(userId, page);
	}
}
