/*
 * While progress is under 100, sends message 0 to the service handler and reschedules itself a
 * second later, forming a polling loop.
 */
package com.telbefen.yaoxiansheng.system.service;

import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

class ProgressTask implements Runnable {
	final UpdateService service;

	ProgressTask(UpdateService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (service.progress < 100) {
			HandlerUtil.sendMessage(service.handler, 0);
			service.handler.postDelayed(service.progressTask, 1000);
		}
	}
}
