package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Runs getMessageList for the user, type and relation id in the background. On success the
 * callback gets only the response data; otherwise it gets the response info text.
 */
class MessageCountTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String userId;

	final String type;

	final String relationId;

	MessageCountTask(MineApi owner, RequestCallback callback, String userId,
                     String type, String relationId) {

		this.owner = owner;
		this.callback = callback;
		this.userId = userId;
		this.type = type;
		this.relationId = relationId;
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
		return owner.getMessageList(userId, type, relationId);
	}
}
