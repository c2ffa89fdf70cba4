/*
 * Dispatches service messages on the handler's thread: 0 refreshes progress, 1 runs the success
 * steps, 2 the failure steps; other codes are ignored.
 */
package com.telbefen.yaoxiansheng.system.service;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final UpdateService service;

	UpdateHandler(UpdateService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			service.updateProgress();
			break;
		case 1:
			service.onDownloadSuccess();
			break;
		case 2:
			service.onDownloadFailed();
			break;
		}
	}
}
