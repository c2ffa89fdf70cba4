/*
 * Handles the provider request that returns the beacon code. On success it dismisses the progress
 * dialog, shows the overlay layout on a translucent orange background and writes the code into
 * textView through the beacon_code format string. On failure it only dismisses the dialog.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;

class ProviderCallback implements RequestCallback {
	private final ApproachInteractActivity activity;

	ProviderCallback(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object result) {
		SweetAlertHelper.dismissDialog();
		activity.layout.setVisibility(View.VISIBLE);
		activity.layout.setBackgroundColor(activity.getResources().getColor(R.color.orange_transparent));
		// result.toString() is kept in beaconCode, which OpenCameraClickListener and
		// RetakeClickListener reuse to refill textView; a null result would throw here.
		activity.beaconCode = result.toString();
		activity.textView.setText(String.format(activity.getString(R.string.beacon_code), activity.beaconCode));
	}

	@Override
	public void onFailure(String msg) {
		SweetAlertHelper.dismissDialog();
	}
}
