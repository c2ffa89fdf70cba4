package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Writes or queries one account setting (type/status) in the background. On success the callback
 * gets the whole ResponseBean, because a query's answer is its data; on failure only the info text.
 */
class AccountStatusTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String userId;
	final String type;
	final String status;

	AccountStatusTask(MineApi owner, RequestCallback callback, String userId,
                      String type, String status) {
		this.owner = owner;
		this.callback = callback;
		this.userId = userId;
		this.type = type;
		this.status = status;
	}

	@Override
	protected void onPreExecute() {
		callback.onStart();
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			callback.onSuccess(response);
		} else {
			callback.onFailure(response.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		return owner.updateAccountStatus(userId, type, status);
	}
}
