/*
 * Starts the open-camera sequence when its button is clicked. A background CancelAndOpenCameraTask
 * makes the provider calls while the UI thread resets state and begins polling. saveStatus goes to
 * -1 and openWaitCount goes to 10, so OpenStatusChecker, posted through refreshHandler, gets ten
 * one-second retries. The button stays disabled until that checker restores it.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;

/**
 * Handles camera open button click: cancels current photo and opens camera.
 */
class OpenCameraClickListener implements View.OnClickListener {
	final ApproachInteractActivity activity;

	OpenCameraClickListener(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// The provider calls run on a new thread, so openStatus is written some time later, and
		// the checker posted below reads whatever value it holds at each tick.
		new Thread(new CancelAndOpenCameraTask(this)).start();
		activity.isCameraOpened = false;
		activity.saveStatus = -1;
		activity.layout.setVisibility(View.VISIBLE);
		activity.layout.setBackgroundColor(activity.getResources().getColor(R.color.orange_transparent));
		activity.textView.setText(String.format(activity.getString(R.string.beacon_code), activity.beaconCode));
		activity.isSyntony = false;
		activity.openWaitCount = 10;
		activity.button.setSelected(false);
		activity.button.setClickable(false);
		activity.button.setBackgroundResource(R.drawable.button_background_disable);
		activity.label.setTextColor(activity.getResources().getColor(R.color.orange_dark));
		activity.refreshHandler.post(activity.refreshTask);
		activity.label.setText(activity.getString(R.string.open_camera_ing));
		Logger.debug("provider==================>OpenCamera");
	}
}
