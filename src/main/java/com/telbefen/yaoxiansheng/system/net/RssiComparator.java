/*
 * Orders scanned beacons strongest first: with RSSI -50 and -70, o2 - o1 gives -70 - (-50) = -20,
 * so the -50 device sorts ahead of the -70 one.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;

import java.util.Comparator;

class RssiComparator implements Comparator {
	final ScanResultRunner owner;

	RssiComparator(final ScanResultRunner owner) {
		this.owner = owner;
	}

	public int compareRssi(BluetoothDeviceAndRssi o1,
			BluetoothDeviceAndRssi o2) {
		return o2.getRssi() - o1.getRssi();
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return this.compareRssi((BluetoothDeviceAndRssi) arg0,
				(BluetoothDeviceAndRssi) arg1);
	}

}
