/*
 * Handles paged loading of the meal message list. A loading dialog is shown while the request
 * runs, then each page is merged into the activity's messageList and the paging fields page and
 * total are updated. Page 1 replaces the list, and later pages append to it.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;

import java.util.ArrayList;

class MessageListMealLoadCallback implements RequestCallback {

	final MessageListMealActivity activity;

	MessageListMealLoadCallback(MessageListMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.loadingDialog.show();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object obj) {
		activity.loadingDialog.dismiss();
		ArrayList<MessageBean> messages = (ArrayList<MessageBean>) obj;
		boolean firstPage = activity.page == 1;
		if (1 == activity.page) {
			activity.messageList.clear();
		}
		// total holds the size before appending, so comparing it with the new size tells whether
		// this page added any rows.
		activity.total = activity.messageList.size();
		activity.messageList.addAll(messages);
		if (activity.total != activity.messageList.size()) {
			// A page of 10 or more rows advances page for the next load, while a short page (for
			// example 7 rows) or an empty page pauses further loading.
			if (messages.size() >= 10) {
				activity.page++;
			} else {
				activity.listView.pause();
			}
		} else {
			activity.listView.pause();
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.cancelRefresh();
		// Only a first-page load scrolls back to the top, so appended pages keep the user's
		// position.
		if (firstPage) {
			((ListView) activity.listView.getContentView()).setSelection(0);
		}
	}

	@Override
	public void onFailure(String s) {
		activity.loadingDialog.dismiss();
		activity.listView.cancelRefresh();
	}
}
