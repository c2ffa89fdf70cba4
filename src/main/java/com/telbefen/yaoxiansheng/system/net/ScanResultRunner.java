/*
 * Runs when the scan window ends. It stops scanning, re-arms firstScan, and turns the collected
 * beacons into a JSON array of major, minor and uuid entries sorted strongest first. It reports
 * onFailure when nothing was found, and otherwise onSuccess with the JSON plus the strongest
 * beacon's values.
 */
package com.telbefen.yaoxiansheng.system.net;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;

class ScanResultRunner implements Runnable {
	final BeaconCallback callback;
	final BeaconScanner scanner;

	ScanResultRunner(final BeaconScanner scanner,
			final BeaconCallback callback) {
		this.scanner = scanner;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Resetting firstScan lets the next startScan start the manager's scan again.
		scanner.stopScan();
		scanner.firstScan = true;
		// A screen left during the scan gets no report: its dialogs can't show on a closed window.
		if (scanner.activity.isDestroyed()) {
			return;
		}

		// With no devices the callback gets an empty string, and the nobeacon text goes only to
		// the log.
		if (scanner.devices.size() == 0) {

			scanner.stopScan();
			scanner.firstScan = true;

			callback.onFailure("");
			Logger.debug("result fail------>"
					+ scanner.activity.getString(R.string.nobeacon));
			return;
		}

		// Sorting in place puts the strongest beacon at index 0, which is the one used for params
		// below.
		Collections.sort(scanner.devices, new RssiComparator(this));

		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < scanner.devices.size(); i++) {
			BluetoothDeviceAndRssi brd = scanner.devices.get(i);

			// major/minor 为十六进制字符串
			final String c_major = "" + Integer.parseInt(brd.getMajor(), 16);
			// Example: a major of "1A" parses as 26, so the entry holds "26" as a decimal string.
			final String c_minor = "" + Integer.parseInt(brd.getMinor(), 16);
			final String uuid = brd.getUuid();

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("c_major", c_major);
			map.put("c_minor", c_minor);
			map.put("uuid", uuid);
			list.add(map);

		}

		String jsonData = "";

		try {
			jsonData = new JsonParser().toJson(list);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// jsonData keeps its initial empty value when toJson throws, and onFailure then receives
		// that empty string.
		if (TextUtils.isEmpty(jsonData) || scanner.devices.size() == 0) {
			Logger.debug("result fail------>" + jsonData);
			callback.onFailure(jsonData);
			return;
		}

		Logger.debug("result success------>" + jsonData);

		// The order is major, minor, uuid, with major and minor as decimal strings, matching the
		// first entry of the JSON array.
		String[] params = new String[3];
		params[0] = ("" + Integer.parseInt(scanner.devices.get(0).getMajor(),
				16));
		params[1] = ("" + Integer.parseInt(scanner.devices.get(0).getMinor(),
				16));
		params[2] = scanner.devices.get(0).getUuid();

		callback.onSuccess(jsonData, params);
	}
}
