/*
 * Signs one user in through MineApi.signIn and reports to a RequestCallback, with onStart called
 * before the request.
 */
package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class SignInTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String userId;

	SignInTask(MineApi owner, RequestCallback callback, String userId) {
		this.owner = owner;
		this.callback = callback;
		this.userId = userId;
	}

	@Override
	protected void onPreExecute() {
		callback.onStart();
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			// onSuccess receives the full ResponseBean rather than getData(), unlike
			// CardCouponListTask, so callers read the payload from it themselves.
			callback.onSuccess(response);
		} else {
			callback.onFailure(response.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		return owner.signIn(userId);
	}
}
