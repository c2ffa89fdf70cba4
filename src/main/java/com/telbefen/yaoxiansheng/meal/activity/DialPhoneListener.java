/*
 * Opens the phone dialer with the current meal's phone number once the confirmation dialog's
 * action fires.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.content.Intent;
import android.net.Uri;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class DialPhoneListener implements DialogActionListener {
    final MealInfoActivity activity;

    DialPhoneListener(MealInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int action, Object extra) {
        dialog.dismiss();
        // ACTION_DIAL only fills in the number and the user still places the call; action and
        // extra are ignored, so any dialog action dials.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.currentMeal.getPhoneNum()));
        activity.startActivity(intent);
    }
}
