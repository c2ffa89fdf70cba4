package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Runs getMessageList for the user, page and type in the background. On success the
 * callback gets only the response data; otherwise it gets the response info text.
 */
class MessageListTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String userId;

	final String page;

	final String type;

	MessageListTask(MineApi owner, RequestCallback callback, String userId,
                     String page, String type) {

		this.owner = owner;
		this.callback = callback;
		this.userId = userId;
		this.page = page;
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
		return owner.getMessageList(userId, page, type);
	}
}
