/*
 * Records the thread that runs the task so cancel can interrupt it. Subclasses must call
 * super.run() first, and cancel before that point does nothing.
 */
package com.telbefen.yaoxiansheng.im;

/**
 * 可打断的任务
 * 
 */
public abstract class InterruptibleTask implements Runnable {

	protected Thread workerThread;

	public void cancel() {
		if (workerThread != null)
			workerThread.interrupt();
	}

	@Override
	public void run() {
		workerThread = Thread.currentThread();
	}
}
