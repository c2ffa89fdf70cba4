/*
 * Handles the dialog shown after a beacon lookup error: whichever action is chosen, it dismisses
 * the dialog and finishes the owning activity.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class BeaconErrorDialogListener implements DialogActionListener {
	private final ApproachBeaconCallback owner;

	BeaconErrorDialogListener(ApproachBeaconCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onDialogAction(ChoiceDialog dialog, int action, Object data) {
		dialog.dismiss();
		owner.activity.finish();
	}
}
