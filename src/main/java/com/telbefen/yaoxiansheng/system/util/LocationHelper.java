/*
 * Starts location updates on the shared client held in Tapplication.dataHelper. It attaches the
 * one static BaiduLocationHandler as the Baidu location listener, applies the client's default
 * option and starts the client. The caller's LocationCallback is kept in a static field.
 */
package com.telbefen.yaoxiansheng.system.util;

import com.baidu.location.BDLocationListener;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

public class LocationHelper {

	static com.telbefen.yaoxiansheng.system.util.citydb.LocationHelper locationClient;

	static LocationCallback callback;

	static BDLocationListener locationListener = new BaiduLocationHandler();

	public static void startLocation(LocationCallback mCallback) {

		// Only the latest callback is kept, so a second call replaces the first.
		LocationHelper.callback = mCallback;
		locationClient = Tapplication.dataHelper;

		locationClient.addListener(locationListener);
		locationClient.setOption(locationClient.getDefaultOption());
		locationClient.start();
	}
}
