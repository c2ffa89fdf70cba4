/*
 * Saves a collection entry for a user, type and relation id through MineApi.saveCollection and
 * reports to a RequestCallback, calling onStart before the request.
 */
package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class SaveCollectionTask extends BackgroundTask {
	final MineApi owner;
	final RequestCallback callback;
	final String userId;

	final String type;

	final String relationId;

	SaveCollectionTask(MineApi owner, RequestCallback callback, String userId,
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
			// The whole ResponseBean goes to onSuccess, not just its data, so the callback must
			// cast to ResponseBean; on failure only the info text is passed.
			callback.onSuccess(response);
		} else {
			callback.onFailure(response.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		return owner.saveCollection(userId, type, relationId);
	}
}
