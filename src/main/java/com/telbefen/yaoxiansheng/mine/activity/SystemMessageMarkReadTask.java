/*
 * Runnable that, when run, calls markRelationRead on a new MessageDao with "1" and the relation id
 * given at construction.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;

class SystemMessageMarkReadTask implements Runnable {

	final MessageListSystemActivity activity;
	final String relationId;

	@Override
	public void run() {
		(new MessageDao()).markRelationRead("1", relationId);
	}

	SystemMessageMarkReadTask(MessageListSystemActivity activity, String s) {
		this.activity = activity;
		relationId = s;
	}
}
