package com.telbefen.yaoxiansheng.show.activity;

import android.os.Handler;
import android.os.Message;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;

/**
 * Handler for post-action dialog display.
 */
class DialogHandler extends Handler {
	private final ApproachInteractActivity activity;

	DialogHandler(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	/**
	 * The message contents are ignored. The submitting dialog appears only when isDialogEnabled is
	 * set, but startSavingPhoto runs on every message.
	 */
	@Override
	public void handleMessage(Message msg) {
		Logger.debug("dialogHandle=====================>");
		if (activity.isDialogEnabled) {
			activity.dialog = new SweetAlertDialog(activity, 5);
			activity.dialog.setTitleText(activity.getString(R.string.submitting_data));
			activity.dialog.setCanceledOnTouchOutside(false);
			activity.dialog.show();
		}
		activity.startSavingPhoto();
		Logger.debug("dialogHandle=====================>" + activity.isDialogEnabled);
	}
}
