/*
 * A Runnable that marks messages of type "0" as read through a new MessageDao. The owner field is
 * stored but never read.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;

class MarkReadTask implements Runnable {
	final FeedFragment owner;

	MarkReadTask(FeedFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MessageDao messageDao = new MessageDao();
		messageDao.markTypeRead("0");
	}
}
