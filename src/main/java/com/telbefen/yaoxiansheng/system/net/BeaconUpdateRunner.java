/*
 * Runs on the activity's UI thread and makes the device list from the latest BeaconListener update
 * the scanner's list, replacing the previous list instead of merging with it.
 */
package com.telbefen.yaoxiansheng.system.net;

import java.util.ArrayList;

class BeaconUpdateRunner implements Runnable {
	final ArrayList devices;
	final BeaconListener listener;

	BeaconUpdateRunner(final BeaconListener listener,
			final ArrayList devices) {
		this.listener = listener;
		this.devices = devices;
	}

	@Override
	public void run() {
		listener.scanner.devices = devices;

	}

}
