package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Loads one page ("type" holds the page) of the user's points record in the background. On success
 * the callback gets the response data; on failure it gets the response info text.
 */
class MessageByTypeTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String type;
	final String userId;

	MessageByTypeTask(MineApi owner, RequestCallback callback, String userId,
                      String type) {

		this.owner = owner;
		this.callback = callback;
		this.userId = userId;
		this.type = type;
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
		return owner.getIntegralRecord(userId, type);
	}
}
