/*
 * Handles a tap on the @ tip header in the feed: it opens the mention list, marks those messages
 * read and takes the header out of the list.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.show.activity.AitMessageActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

/**
 * 有人@我显示信息提示条 点击事件 进入@所有人的列表
 */
class AitHeaderClickListener implements View.OnClickListener {
	final FeedFragment owner;

	AitHeaderClickListener(FeedFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.startActivity(owner.context,
				AitMessageActivity.class);
		owner.markAitRead();
		((ListView) owner.listView
				.getContentView()).removeHeaderView(owner.aitHeaderView);
		// Clearing the flag lets FeedFragment.showAitHeader add the header again when the next
		// mention arrives.
		owner.headerAdded = false;
	}
}
