package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Runs getMessageList for one user in the background ("type" holds the page
 * and "relationId" the message type) and reports the outcome to the callback.
 */
class MessageLatestTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String userId;
	final String type;
	final String relationId;

	MessageLatestTask(MineApi owner, RequestCallback callback, String userId,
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
			// Unlike the list tasks, this passes the whole ResponseBean on success, so callers
			// read the data from it themselves.
			callback.onSuccess(response);
		} else {
			callback.onFailure(response.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		return owner.getMessageList(userId, type, relationId);
	}
}
