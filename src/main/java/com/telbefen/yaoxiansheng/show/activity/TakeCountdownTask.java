/*
 * Runs as saveTask on saveHandler once per second. While takeCountdown is non-zero, it shows the
 * count on the button and reposts itself. At zero it starts the save once, showing the submitting
 * dialog only when isDialogEnabled is set and then calling startSavingPhoto, the same steps
 * DialogHandler takes.
 */
package com.telbefen.yaoxiansheng.show.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;

/**
 * Handles take-photo countdown: counts down, then triggers save logic.
 */
class TakeCountdownTask implements Runnable {
	private final ApproachInteractActivity activity;

	TakeCountdownTask(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Logger.debug("takerunnable====>", activity.takeCountdown + "");
		if (activity.takeCountdown != 0) {
			activity.label.setText(activity.getString(R.string.interact_info));
			activity.button.setBackgroundResource(R.drawable.button_background_select);
			// The post-decrement shows the current value before lowering it: from 3 the button
			// reads 3, 2 and 1 on successive runs, and the fourth run takes the zero branch.
			activity.button.setText(String.format(activity.getString(R.string.count_down), activity.takeCountdown--));
			activity.saveHandler.postDelayed(activity.saveTask, 1000);
		} else {
			Logger.debug("takerunnable   20  =================>" + activity.saveStatus + " =====>isSyntony  ====>" + activity.isSyntony);
			if (activity.saveStatus != 0 && !activity.isSyntony) {
				// Setting isSyntony stops a second save from starting, and the save is also
				// skipped when saveStatus is already 0.
				activity.isSyntony = true;
				activity.takeCountdown = 0;
				Logger.debug("dialogHandle=====================>" + activity.isDialogEnabled);
				if (activity.isDialogEnabled) {
					activity.dialog = new SweetAlertDialog(activity, 5);
					activity.dialog.setTitleText(activity.getString(R.string.submitting_data));
					activity.dialog.setCanceledOnTouchOutside(false);
					activity.dialog.show();
				}
				activity.startSavingPhoto();
			}
		}
	}
}
