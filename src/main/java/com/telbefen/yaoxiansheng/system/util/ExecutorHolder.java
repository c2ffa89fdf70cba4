/*
 * Holds one single-thread executor, created on the first getExecutor() call, so tasks submitted
 * through it run one at a time in submission order.
 */
package com.telbefen.yaoxiansheng.system.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 *
 */
public class ExecutorHolder {
	private ExecutorService executor;

	public void initExecutor() {
		executor = Executors.newSingleThreadExecutor();
	}

	public ExecutorService getExecutor() {
		if (executor == null) {
			initExecutor();
		}
		return executor;
	}

}
