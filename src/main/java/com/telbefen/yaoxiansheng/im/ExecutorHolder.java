/*
 * Runs InterruptibleTasks one at a time, in submission order, on one shared background thread.
 */
package com.telbefen.yaoxiansheng.im;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
	private static ExecutorService executor = Executors
			.newSingleThreadExecutor();

	public static void execute(InterruptibleTask task) {
		executor.submit(task);
	}
}
