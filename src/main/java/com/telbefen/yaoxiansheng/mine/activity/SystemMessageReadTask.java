/*
 * Runnable that, when run, calls markTypeRead on a new MessageDao with the type string given at
 * construction.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;

class SystemMessageReadTask implements Runnable {

	final MessageListSystemActivity activity;
	final String type;

	@Override
	public void run() {
		(new MessageDao()).markTypeRead(type);
	}

	SystemMessageReadTask(MessageListSystemActivity activity, String s) {
		this.activity = activity;
		type = s;
	}
}
