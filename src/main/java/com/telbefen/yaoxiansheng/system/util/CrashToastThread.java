/*
 * Shows the crash toast on a fresh thread; Looper.prepare gives it the looper a Toast needs, and
 * loop keeps it alive until the process is killed.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.os.Looper;
import android.widget.Toast;

import com.telbefen.yaoxiansheng.R;

class CrashToastThread extends Thread {
	
	final CrashHandler handler;

	CrashToastThread(CrashHandler crashhandler) {
		this.handler = crashhandler;
	}

	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(this.handler.context, this.handler.context.getString(R.string.app_process_exception), Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
