/*
 * Wraps one ShowService.deleteComment call, made with queryKey and queryValue, in a
 * BackgroundTask. onStart runs first. A successful ResponseBean then goes whole to onSuccess, and
 * any other result goes to onFailure with only its info text.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class MoreLoadTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback listener;
	final String queryKey;
	final String queryValue;

	MoreLoadTask(ShowService showService, RequestCallback listener,
			String query_tag, String query_value) {
		super();
		this.service = showService;
		this.listener = listener;
		this.queryKey = query_tag;
		this.queryValue = query_value;
	}

	@Override
	protected void onPreExecute() {
		this.listener.onStart();
	}

	@Override
	protected Object doInBackground() {
		return this.service.deleteComment(this.queryKey, this.queryValue);
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			this.listener.onSuccess(response);
			return;
		}
		this.listener.onFailure(response.getInfo());
	}

}
