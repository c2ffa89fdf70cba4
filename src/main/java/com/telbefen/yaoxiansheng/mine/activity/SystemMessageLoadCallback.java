/*
 * Handles paged loading of the system message list. The activity's loading dialog is shown while
 * the request runs and dismissed on success or failure. Results fill messageList, replacing it on
 * page 1 and appending on later pages.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;

import java.util.ArrayList;

class SystemMessageLoadCallback implements RequestCallback {

	final MessageListSystemActivity activity;

	SystemMessageLoadCallback(MessageListSystemActivity activity) {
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
		// total is the list size before appending; if it is unchanged after addAll, nothing new
		// arrived and paging is paused.
		activity.total = activity.messageList.size();
		activity.messageList.addAll(messages);
		if (activity.total != activity.messageList.size()) {
			// Ten or more rows suggest another page, so page advances; for example, a page of 4
			// rows pauses loading instead.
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
		// Only the first page scrolls the list to the top.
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
