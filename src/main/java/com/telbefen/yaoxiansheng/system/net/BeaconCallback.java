/*
 * Receives beacon scan events: onError from BeaconScanner, onStart from ScanStartRunner, and
 * onSuccess or onFailure from ScanResultRunner.
 */
package com.telbefen.yaoxiansheng.system.net;

public interface BeaconCallback {
	public void onStart();

	public void onError(String msg);

	public void onSuccess(String result, String[] majorAndminor);

	public void onFailure(String msg);

}
