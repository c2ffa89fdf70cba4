/*
 * Request callback for the system message list that does nothing on start, success or failure. It
 * only keeps a reference to the activity it was built with.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;

class EmptySystemMessageCallback implements RequestCallback {

	final MessageListSystemActivity activity;

	@Override
	public void onFailure(String s) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object obj) {
	}

	EmptySystemMessageCallback(MessageListSystemActivity activity) {
		this.activity = activity;
	}
}
