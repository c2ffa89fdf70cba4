/*
 * Routes network results posted to the adapter's eventHandler back into ShowAdapter. message.what
 * picks the method, arg1 carries the row index, arg2 carries the comment position for comment
 * deletion, and obj carries the ResponseBean.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.os.Handler;
import android.os.Message;

import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class AdapterHandler extends Handler {
	final ShowAdapter adapter;

	AdapterHandler(ShowAdapter showAdapter) {
		this.adapter = showAdapter;

	}

	@Override
	public void handleMessage(Message message) {
		// A what code other than 1 to 4 matches no case and is ignored.
		switch (message.what) {

		case 1:
			adapter.onPublishResult(message.arg1, (ResponseBean) message.obj);
			break;

		case 2:
			adapter.onRemoveResult(message.arg1, (ResponseBean) message.obj);
			break;

		case 3:
			adapter.onDeleteCommentResult(message.arg1, message.arg2, (ResponseBean) message.obj);
			break;

		case 4:
			adapter.onUnlikeResult(message.arg1, (ResponseBean) message.obj);
			break;
		}
	}
}
