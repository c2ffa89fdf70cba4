package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Fetches the coupon list through getCouponList in the background. On success the callback gets
 * only the response data; on failure it gets the response info text.
 */
class MessageListTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String userId, type, relationId, createDate;

	MessageListTask(MineApi owner, RequestCallback callback, String userId,
                    String type, String relationId, String createDate) {

		this.owner = owner;
		this.callback = callback;
		this.userId = userId;
		this.type = type;
		this.relationId = relationId;
		this.createDate = createDate;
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
		return owner.getCouponList(userId, type, relationId, createDate);
	}
}
