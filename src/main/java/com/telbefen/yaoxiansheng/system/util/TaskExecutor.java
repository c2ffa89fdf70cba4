package com.telbefen.yaoxiansheng.system.util;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.util.concurrent.ExecutorService;

public class TaskExecutor {

	public static ExecutorService executor = Tapplication.threadPool;

	public static void execute(Runnable task) {
		// submit keeps any exception the task throws inside the returned Future, which is
		// discarded here. Such failures never reach the uncaught exception handler.
		executor.submit(task);
	}
	
}
