package com.telbefen.yaoxiansheng.system.util;

import com.baidu.location.BDLocation;

/**
 * 定位结果回调
 */
public interface LocationCallback {

	/**
	 * 定位失败；
	 */
	void onLocationFailed();
	/**
	 * 定位结果；
	 */
	void onLocationReceived(BDLocation location);
}
