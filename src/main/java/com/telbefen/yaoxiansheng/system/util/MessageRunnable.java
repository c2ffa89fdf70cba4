/*
 * Runs a BackgroundTask's work and posts the result tagged with the task's id, checking running
 * before and after the work so that a set flag drops the result.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.os.Message;

class MessageRunnable implements Runnable {
	
	final BackgroundTask task;

	MessageRunnable(BackgroundTask caller) {
		this.task = caller;
	}

	@Override
	public void run() {
		if (this.task.running == false) {
			Message msg = this.task.handler.obtainMessage();
			msg.what = this.task.randomId;
			msg.obj = this.task.doInBackground();
			if (this.task.running == false) {
				this.task.handler.sendMessage(msg);
			}
		}
	}

}
