/*
 * Runs off the main thread to ask the provider to open the camera. When isCameraOpened is set, it
 * first cancels the previous photo. Both calls get the beacon keys joined as A|B|C plus the user
 * ID. OpenCamera's return code lands in openStatus, which OpenStatusChecker polls.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;

/**
 * Background task: cancels previous photo (if open) and opens camera.
 */
class CancelAndOpenCameraTask implements Runnable {
	private final OpenCameraClickListener owner;

	CancelAndOpenCameraTask(OpenCameraClickListener owner) {
		this.owner = owner;
	}

	public void run() {
		if (owner.activity.isCameraOpened) {
			owner.activity.provider.CancelPhoto(owner.activity.beaconKeyA + "|" + owner.activity.beaconKeyB + "|" + owner.activity.beaconKeyC, Tapplication.userInfo.getUserId());
			Logger.debug("CancelPhoto=============================>");
		}
		owner.activity.openStatus = owner.activity.provider.OpenCamera(owner.activity.beaconKeyA + "|" + owner.activity.beaconKeyB + "|" + owner.activity.beaconKeyC, Tapplication.userInfo.getUserId());
	}
}
