/*
 * Runnable bound to a ShowAdapter, which refreshData hands to TaskExecutor.
 */
package com.telbefen.yaoxiansheng.show.adapter;

class RefreshRunnable implements Runnable {
	final ShowAdapter adapter;

	RefreshRunnable(ShowAdapter showAdapter) {
		this.adapter = showAdapter;

	}

	@Override
	public void run() {
	}
}
