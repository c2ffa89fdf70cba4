package com.telbefen.yaoxiansheng.system.util;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.util.concurrent.ExecutorService;

public class TaskExecutor {

	public static ExecutorService executor = Tapplication.threadPool;

	public static void execute(final Runnable task) {
		// A task's exception is printed here: not lost in a discarded Future, and not passed to the
		// crash handler, which would end the process.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					task.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
}
