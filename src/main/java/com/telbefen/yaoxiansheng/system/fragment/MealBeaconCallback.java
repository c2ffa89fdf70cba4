/*
 * Handles the beacon scan that a shake starts in MealFragment. The loading dialog shows at start,
 * and a success reloads page 1 filtered by the scanned beacon string. A failure or error falls
 * back to request type "2" and hides loading, and a failure also clears beaconList.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

class MealBeaconCallback implements com.telbefen.yaoxiansheng.system.net.BeaconCallback {
    final MealFragment fragment;

    MealBeaconCallback(MealFragment fg) {
        fragment = fg;
    }

    @Override
    public void onStart() {
        fragment.showLoading();
    }

    @Override
    public void onFailure(String msg) {
        fragment.hideLoading();
        Logger.debug(" meal getBeaconInfo==fail=>>" + TimeUtils.formatNow("HH:mm:ss"));
        fragment.shakeType = "2";
        fragment.beaconList = "";
            // Shows the no-beacon notice only when no other dialog is up, so repeated failures do
            // not stack dialogs.
            if (!DialogUtils.isDialogShowing()) {
                DialogUtils.showTwoButtonDialog(fragment.context,"",fragment.getString(R.string.meal_no_beacon),fragment.getString(R.string.ok),new DialogClickListener(this));
            }
    }

    @Override
    public void onSuccess(String bluetooth, String[] bluetoothArray) {
        fragment.beaconList = bluetooth;
        fragment.pageNo = 1;
        fragment.loadMeals("", "", bluetooth, fragment.keyword);
    }

    @Override
    public void onError(String msg) {
        fragment.shakeType = "2";
        fragment.hideLoading();
    }
}
