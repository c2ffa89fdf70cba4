/*
 * Wraps one location client per instance: construction applies a lazily built default option,
 * listeners are registered on the client, and start and stop toggle it under a lock. Replacing the
 * option through setOption stops a running client without restarting it, so start must be called
 * again afterward.
 */
package com.telbefen.yaoxiansheng.system.util.citydb;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.telbefen.yaoxiansheng.system.util.Logger;

public class LocationHelper {
	private LocationClient client = null;
	private LocationClientOption defaultOption;
	private LocationClientOption customOption;
	private Object lock = new Object();

	public LocationHelper(Context context) {
		synchronized (lock) {
			if (client == null) {
				client = new LocationClient(context);
				client.setLocOption(getDefaultOption());
			}
		}
	}

	/**
	 * Builds the option once and reuses it on later calls: high-accuracy mode in WGS84
	 * coordinates, a 3000 ms scan span so updates repeat every three seconds, and address,
	 * description and POI results requested.
	 */
	public LocationClientOption getDefaultOption() {
		if (defaultOption == null) {
			defaultOption = new LocationClientOption();
			defaultOption
					.setLocationMode(LocationMode.Hight_Accuracy);
			defaultOption.setCoorType("wgs84"); // 设置坐标类型
			defaultOption.setScanSpan(3000); // 设置扫描间隔，单位是毫秒
			defaultOption.setIsNeedAddress(true); // 设置是否需要地址信息
			defaultOption.setIsNeedLocationDescribe(true); // 设置是否需要地址描述
			defaultOption.setNeedDeviceDirect(false); // 设置是否需要设备方向
			defaultOption.setLocationNotify(false); // 设置是否需要位置提醒
			defaultOption.setIgnoreKillProcess(true); // 设置是否在stop的时候不杀死定位服务进程
			defaultOption.setIsNeedLocationDescribe(true); // 设置是否需要位置语义化结果
			defaultOption.setIsNeedLocationPoiList(true); // 设置是否需要POI结果
			defaultOption.SetIgnoreCacheException(false); // 设置是否收集CRASH信息
		}
		return defaultOption;
	}

	/**
	 * Returns true only when a non-null listener was registered; null is ignored and returns
	 * false.
	 */
	public boolean addListener(BDLocationListener listener) {
		if (listener != null) {
			client.registerLocationListener(listener);
			return true;
		}
		return false;
	}

	/**
	 * 设置定位选项
	 * 
	 * @param option
	 *            定位选项
	 * @return 总是返回false
	 */
	public boolean setOption(LocationClientOption option) {
		if (option != null) {
			if (client.isStarted()) {
				client.stop();
			}
			customOption = option;
			client.setLocOption(option);
		}
		return false;
	}

	/**
	 * Checks isStarted first so repeated calls start the client only once.
	 */
	public void start() {
		synchronized (lock) {
			if (client != null && !client.isStarted()) {
				client.start();
				Logger.debug("location===start");
			}
		}
	}

	public void removeListener(BDLocationListener listener) {
		if (listener != null)
			client.unRegisterLocationListener(listener);
	}

	public void stop() {
		synchronized (lock) {
			if (client != null && client.isStarted()) {
				client.stop();
				Logger.debug("location===stop");
			}
		}
	}

}
