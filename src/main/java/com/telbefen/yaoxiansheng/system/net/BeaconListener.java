/*
 * Listens to the beacon manager, and only onUpdateBeacon acts. Each update is handed to the
 * activity's UI thread, where BeaconUpdateRunner makes it the scanner's device list.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;
import com.yunliwuli.beacon.kit.manager.YlwlManagerListener;

import java.util.ArrayList;

class BeaconListener implements YlwlManagerListener {
	final BeaconScanner scanner;

	BeaconListener(final BeaconScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void onNewBeacon(BluetoothDeviceAndRssi arg0) {

	}

	@Override
	public void onNewBeaconDataChang(BluetoothDeviceAndRssi arg0) {

	}

	@Override
	public void onUpdateBeacon(ArrayList<BluetoothDeviceAndRssi> arrayList) {
		for (BluetoothDeviceAndRssi device : arrayList) {
		}
		// The list is not copied; the scanner ends up holding the same list object the manager
		// passed in.
		scanner.activity.runOnUiThread(new BeaconUpdateRunner(this, arrayList));

	}

}
