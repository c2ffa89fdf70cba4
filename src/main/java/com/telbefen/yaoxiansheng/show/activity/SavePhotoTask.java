package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;

/**
 * Background task: saves photo to cloud by beacon keys and user ID.
 */
class SavePhotoTask implements Runnable {
	private final ApproachInteractActivity activity;

	SavePhotoTask(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	/**
	 * The keys are joined as A|B|C. The status pollers read the stored result code.
	 */
	public void run() {
		activity.saveStatus = activity.provider.SavePhoto2Cloud(activity.beaconKeyA + "|" + activity.beaconKeyB + "|" + activity.beaconKeyC, Tapplication.userInfo.getUserId());
	}
}
