/*
 * Receives the result of a beacon lookup for ApproachInteractActivity and writes the three beacon
 * keys into the activity's fields. onStart shows a query progress dialog. On success the keys are
 * stored and submitInteract is called with the beacon name. On failure or error the keys are
 * blanked and, unless a dialog is already showing, a two-button dialog is shown whose listener
 * finishes the activity.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.net.BeaconCallback;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

/**
 * BeaconCallback implementation for ApproachInteractActivity.
 */
class ApproachBeaconCallback implements BeaconCallback {
	final ApproachInteractActivity activity;

	ApproachBeaconCallback(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		SweetAlertHelper.showDialog(activity, activity.getString(R.string.query));
	}

	@Override
	public void onFailure(String s) {
		SweetAlertHelper.dismissDialog();
		// The keys are blanked so that later A|B|C joins in the camera and save tasks carry empty
		// parts instead of keys from an earlier lookup.
		activity.beaconKeyA = "";
		activity.beaconKeyB = "";
		activity.beaconKeyC = "";
		Logger.debug(" meal getBeaconInfo==fail=>>" + TimeUtils.formatNow("HH:mm:ss"));
		if (!DialogUtils.isDialogShowing()) {
			DialogUtils.showTwoButtonDialog(activity, "", activity.getString(R.string.query_beacon_fail),
					activity.getString(R.string.cancel_query), new BeaconFailDialogListener(this));
		}
	}

	@Override
	public void onSuccess(String i_beaconName, String[] i_keys) {
		activity.openWaitCount = 10;
		// The keys arrive in the order B, C, A: i_keys[0] goes to beaconKeyB and i_keys[2] goes to
		// beaconKeyA, so the array needs at least three entries.
		activity.beaconKeyB = i_keys[0];
		activity.beaconKeyC = i_keys[1];
		activity.beaconKeyA = i_keys[2];
		activity.submitInteract(i_beaconName);
	}

	@Override
	public void onError(String s) {
		SweetAlertHelper.dismissDialog();
		activity.beaconKeyA = "";
		activity.beaconKeyB = "";
		activity.beaconKeyC = "";
		if (!DialogUtils.isDialogShowing()) {
			DialogUtils.showTwoButtonDialog(activity, "", activity.getString(R.string.query_beacon_fail),
					activity.getString(R.string.cancel_query), new BeaconErrorDialogListener(this));
		}
	}
}
