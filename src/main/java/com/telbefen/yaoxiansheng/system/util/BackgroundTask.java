package com.telbefen.yaoxiansheng.system.util;

import android.os.Handler;

import java.util.Random;
import java.util.concurrent.ExecutorService;

/**
 * 后台任务
 */
public abstract class BackgroundTask {
	boolean running = false;
	int randomId;
	private Thread thread;

	Handler handler = new TaskMessageHandler(this);

	public BackgroundTask() {
		Random random = new Random();
		randomId = random.nextInt(100000);
		Logger.debug("what_message==>>" + randomId);
		// Posted, so onPreExecute() and the work run once the subclass constructor has set its fields.
		handler.post(new Runnable() {
			@Override
			public void run() {
				onPreExecute();
				thread = createThread();
				thread.start();
			}
		});
	}

	public BackgroundTask(final ExecutorService pthreadPool) {
		// Posted, so onPreExecute() and the work run once the subclass constructor has set its fields.
		handler.post(new Runnable() {
			@Override
			public void run() {
				onPreExecute();
				thread = createThread();
				// The Thread is only used as a Runnable and runs on a pool thread. randomId stays
				// 0 on this path.
				pthreadPool.submit(thread);
			}
		});
	}

	private Thread createThread() {
		return new Thread(new MessageRunnable(this));
	}

	protected abstract Object doInBackground();

	protected abstract void onResult(Object result);

	protected abstract void onPreExecute();
}
