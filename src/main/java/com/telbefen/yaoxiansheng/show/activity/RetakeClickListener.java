/*
 * Re-arms the take button after a retake request. When retakePending is set, it enables and
 * restyles the button, shows the overlay with the beacon code again, and clears retakePending and
 * isSyntony.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.R;

class RetakeClickListener implements View.OnClickListener {
	private final ApproachInteractActivity activity;

	RetakeClickListener(ApproachInteractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.retakePending) {
			activity.button.setClickable(true);
			activity.button.setBackgroundResource(R.drawable.button_background_select);
			activity.layout.setVisibility(View.VISIBLE);
			activity.layout.setBackgroundColor(activity.getResources().getColor(R.color.orange_transparent));
			activity.textView.setText(String.format(activity.getString(R.string.beacon_code), activity.beaconCode));
			// Clearing retakePending makes further clicks do nothing until the flag is set again,
			// and clearing isSyntony lets TakeCountdownTask start another save.
			activity.retakePending = false;
			activity.isSyntony = false;
		}
	}
}
