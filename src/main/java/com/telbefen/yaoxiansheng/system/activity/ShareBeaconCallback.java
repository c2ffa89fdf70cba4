/*
 * Receives the result of the beacon scan started for a share. On success it copies three scanned
 * values into ShareActivity's extra fields. Start, error and failure leave those fields as they
 * were.
 */
package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.system.net.BeaconCallback;
import com.telbefen.yaoxiansheng.system.util.Logger;

/**
 * 分享时扫描附近的beacon：最强信号的major、minor、uuid随分享一起提交
 */
class ShareBeaconCallback implements BeaconCallback {
	final ShareActivity activity;

	ShareBeaconCallback(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onError(String msg) {
		Logger.debug("share beacon error------>" + msg);
	}

	@Override
	public void onSuccess(String result, String[] majorAndminor) {
		// The result string is ignored; the array is read at indexes 0, 1 and 2 into extraA,
		// extraB and extraC in that order.
		activity.extraA = majorAndminor[0];
		activity.extraB = majorAndminor[1];
		activity.extraC = majorAndminor[2];
	}

	@Override
	public void onFailure(String msg) {
		Logger.debug("share beacon fail------>" + msg);
	}
}
