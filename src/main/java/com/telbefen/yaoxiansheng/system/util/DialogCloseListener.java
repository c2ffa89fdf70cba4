/*
 * Closes the status dialog when its close icon is clicked. It reads the holder's dialog at click
 * time and dismisses it only while it is showing.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {

	final StatusDialog dialogHolder;

	DialogCloseListener(StatusDialog dialog) {
		this.dialogHolder = dialog;
	}

	@Override
	public void onClick(View v) {
		Logger.debug("-------------------------------------- "
				+ (this.dialogHolder.dialog != null)
				+ " -------------------------------------- "
				+ this.dialogHolder.dialog.isShowing());
		if (this.dialogHolder.dialog != null && this.dialogHolder.dialog.isShowing()) {
			this.dialogHolder.dialog.dismiss();
		}
	}

}
