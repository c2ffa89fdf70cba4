/*
 * Posted by BeaconScanner.startScan so that the callback's onStart runs through the handler after
 * startScan returns, and is skipped when the callback is null.
 */
package com.telbefen.yaoxiansheng.system.net;

class ScanStartRunner implements Runnable {
	final BeaconCallback callback;
	final BeaconScanner scanner;

	ScanStartRunner(final BeaconScanner scanner,
			final BeaconCallback callback) {
		this.scanner = scanner;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null)
			callback.onStart();

	}

}
