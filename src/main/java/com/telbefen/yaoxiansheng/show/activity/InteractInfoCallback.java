/*
 * Copies a lookup result into InteractSucceedActivity's photo fields. On success, i_keys[0], [1]
 * and [2] become photoPath, photoName and photoId. On failure or error, all three are set to empty
 * strings. onStart does nothing, and the beacon name is not used.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.net.BeaconCallback;

class InteractInfoCallback implements BeaconCallback {
	private final InteractSucceedActivity activity;

	InteractInfoCallback(InteractSucceedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFailure(String s) {
		activity.photoPath = "";
		activity.photoName = "";
		activity.photoId = "";
	}

	@Override
	public void onSuccess(String i_beaconName, String[] i_keys) {
		activity.photoPath = i_keys[0];
		activity.photoName = i_keys[1];
		activity.photoId = i_keys[2];
	}

	@Override
	public void onError(String s) {
		activity.photoId = "";
		activity.photoPath = "";
		activity.photoName = "";
	}
}
