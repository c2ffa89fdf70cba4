/*
 * Polls saveStatus through uiHandler, using imageWaitCount as the number of tries left. A status
 * of 0 dismisses the progress dialog, fetches the photo URL from the provider and launches
 * InteractSucceedActivity with request code 100. The four listed codes dismiss the dialog and call
 * showError. Other values use up one try and reschedule after one second. activity.dialog is read
 * on every run, so it must be non-null before this task is posted.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.Logger;

/**
 * Polls for photo save completion. When saveStatus returns,
 * navigates to InteractSucceedActivity.
 */
class PhotoStatusChecker implements Runnable {
	private final ApproachInteractActivity activity;

	PhotoStatusChecker(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Logger.debug("saveStatus=================>" + activity.saveStatus);
		Logger.debug("imageRunnable=================>" + activity.imageWaitCount);
		if (activity.imageWaitCount != 0) {
			if (activity.saveStatus == 0) {
				if (activity.dialog.isShowing()) {
					activity.dialog.dismiss();
				}
				// GetPhotoUrl is asked only after saveStatus reports 0, so the URL belongs to a
				// save that has finished.
				String path = activity.provider.GetPhotoUrl();
				Logger.debug("interact  path==================>" + path);
				Bundle bundle = new Bundle();
				bundle.putString(activity.getString(R.string.sketch_path), path);
				ActivityLauncher.startActivityWithBundleForResult(activity, InteractSucceedActivity.class, bundle, 100);
			} else if (activity.saveStatus == 501 || activity.saveStatus == 6200 || activity.saveStatus == 6201 || activity.saveStatus == 6202) {
				if (activity.dialog.isShowing()) {
					activity.dialog.dismiss();
				}
				activity.showError(activity.saveStatus);
			} else {
				activity.imageWaitCount--;
				activity.uiHandler.postDelayed(activity.uiTask, 1000);
			}
		} else {
			// When the tries are exhausted, the dialog is dismissed first, whatever the status.
			// After that, 0 still launches the success screen, the four codes report an error and
			// -1 restores the idle UI. Any other value leaves the screen with no further poll.
			if (activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
			if (activity.saveStatus == 0) {
				String path = activity.provider.GetPhotoUrl();
				Bundle bundle = new Bundle();
				bundle.putString(activity.getString(R.string.sketch_path), path);
				ActivityLauncher.startActivityWithBundleForResult(activity, InteractSucceedActivity.class, bundle, 100);
			} else if (activity.saveStatus == 501 || activity.saveStatus == 6200 || activity.saveStatus == 6201 || activity.saveStatus == 6202) {
				activity.showError(activity.saveStatus);
			} else if (activity.saveStatus == -1) {
				activity.isCameraOpened = false;
				activity.button.setText(R.string.open_camera);
				activity.label.setText(activity.getString(R.string.interact_ready));
				activity.label.setTextColor(activity.getResources().getColor(R.color.orange));
				activity.layout.setVisibility(View.GONE);
				activity.button.setClickable(true);
			}
		}
	}
}
