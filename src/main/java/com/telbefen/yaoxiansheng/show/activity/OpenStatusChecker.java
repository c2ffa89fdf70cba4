/*
 * Polls openStatus through refreshHandler, using openWaitCount as the number of tries left. A
 * status of 0 marks the camera open and posts saveTask on saveHandler. The codes 501, 6200, 6201
 * and 6202 go to showError. Any other value uses up one try and reschedules this check one second
 * later.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;

/**
 * Polls camera open status: success → proceed to save, failure → retry.
 */
class OpenStatusChecker implements Runnable {
	private final ApproachInteractActivity activity;

	OpenStatusChecker(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Logger.debug("openStatus====>", activity.openStatus + "");
		if (activity.openWaitCount != 0) {
			if (activity.openStatus == 0) {
				activity.isCameraOpened = true;
				activity.saveHandler.post(activity.saveTask);
			} else if (activity.openStatus == 501 || activity.openStatus == 6200
					|| activity.openStatus == 6201 || activity.openStatus == 6202) {
				activity.showError(activity.openStatus);
			} else {
				// Starting from 10, up to ten retries are posted one second apart; once the count
				// reaches 0, the branch below makes the final decision.
				activity.openWaitCount--;
				activity.refreshHandler.postDelayed(activity.refreshTask, 1000);
			}
		} else {
			// Once the tries run out, -1 restores the idle UI with a clickable button. A status
			// not listed here leaves the screen unchanged, with no further poll.
			if (activity.openStatus == -1) {
				activity.isCameraOpened = false;
				activity.button.setText(R.string.open_camera);
				activity.label.setText(activity.getString(R.string.interact_ready));
				activity.label.setTextColor(activity.getResources().getColor(R.color.orange));
				activity.layout.setVisibility(View.GONE);
				activity.button.setClickable(true);
			} else if (activity.openStatus == 501 || activity.openStatus == 6200
					|| activity.openStatus == 6201 || activity.openStatus == 6202) {
				activity.showError(activity.openStatus);
			} else if (activity.openStatus == 0) {
				activity.saveHandler.post(activity.saveTask);
			}
		}
	}
}
