/*
 * Reads a user's unread messages of type "0" from a new MessageDao rather than through
 * ShowService. It runs on the executor handed in, which ShowService.getMineShow sets to
 * Tapplication.threadPool.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;

import java.util.concurrent.ExecutorService;

class MineShowTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String userId;

	MineShowTask(ShowService service, ExecutorService executor, RequestCallback callback, String userId) {
		super(executor);
		this.service = service;
		this.callback = callback;
		this.userId = userId;
	}

	@Override
	protected void onPreExecute() {
		callback.onStart();
	}

	@Override
	protected void onResult(Object result) {
		// Whatever getUnreadMessagesByType returned goes straight to onSuccess; there is no
		// ResponseBean check and no failure path.
		callback.onSuccess(result);
	}

	@Override
	protected Object doInBackground() {
		return new MessageDao().getUnreadMessagesByType(userId, "0");
	}


}
