/*
 * Runs a two-second Bluetooth LE beacon scan for an activity. It checks for LE support and an
 * enabled adapter, starts the manager's scan, lets BeaconListener feed found devices, and after
 * the delay hands control to ScanResultRunner, which stops the scan and reports. The activity,
 * firstScan and devices fields are shared with the listener and the runners.
 */
package com.telbefen.yaoxiansheng.system.net;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.telbefen.yaoxiansheng.R;
import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;
import com.yunliwuli.beacon.kit.manager.YlwlManager;
import com.yunliwuli.beacon.kit.manager.YlwlManagerListener;

import java.util.ArrayList;

public class BeaconScanner {

	private YlwlManager manager;
	Activity activity;
	/**
	 * Guards scanLeDevice(true) so that only the first startScan since the last result starts the
	 * scan; ScanResultRunner sets it back to true.
	 */
	boolean firstScan = true;
	/**
	 * Replaced wholesale by BeaconUpdateRunner on each manager update and read by ScanResultRunner
	 * when the window ends.
	 */
	ArrayList<BluetoothDeviceAndRssi> devices = new ArrayList<BluetoothDeviceAndRssi>();

	public BeaconScanner(Activity activity) {
		this.activity = activity;
	}

	private void enableBluetooth() {

		Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		activity.startActivityForResult(intent, 0);
	}

	public void stopScan() {
		if (manager != null) {
			manager.scanLeDevice(false);
		}

	}

	/**
	 * Uses new Handler(), so it must be called on a thread with a Looper, such as the main thread;
	 * callback is used without a null check here.
	 */
	public synchronized void startScan(final BeaconCallback callback) {
		int errorCode = 0;

		if (!activity.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			callback.onError(activity.getString(R.string.noble));
			return;
		}
		manager = YlwlManager.getInstance(activity);
		// The user is asked to turn Bluetooth on and the call ends with onError, so the caller has
		// to call startScan again once it is enabled.
		if (manager.isBluetoothEnabled() == false) {
			enableBluetooth();
			callback.onError(activity.getString(R.string.closeble));
			return;
		}
		manager.setCloudEnable(true);
		// Devices of the previous scan are dropped, so this scan reports only what it finds.
		devices = new ArrayList<BluetoothDeviceAndRssi>();

		// Posted rather than called, so onStart runs on this thread after startScan returns.
		new Handler().post(new ScanStartRunner(this, callback));

		// A second startScan inside the same window does not restart the scan; it only clears
		// devices, swaps the listener and posts another result runner.
		if (firstScan) {
			manager.scanLeDevice(true);
			firstScan = false;
		}

		YlwlManagerListener listener = new BeaconListener(this);
		manager.setYlwlManagerListener(listener);

		// The 2000 ms delay is the scan window; any device update that arrives after it is not
		// reported.
		new Handler().postDelayed(new ScanResultRunner(this, callback), 2000);
		System.gc();
	}

}
