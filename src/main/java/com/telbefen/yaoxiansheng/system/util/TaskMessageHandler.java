/*
 * Delivers a BackgroundTask result on the handler's thread, but only when the message id matches
 * the task's id and running is still false.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.os.Handler;
import android.os.Message;

class TaskMessageHandler extends Handler {
	
	final BackgroundTask task;

	TaskMessageHandler(BackgroundTask caller) {
		super();
		this.task = caller;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (this.task.randomId == msg.what && this.task.running == false) {
			this.task.onResult(msg.obj);
		}
	}

}
