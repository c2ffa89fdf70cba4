/*
 * Asks for confirmation before inviting, using an alert with the invite title, description and no
 * and yes labels.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;

class JoinMealsInviteClickListener implements View.OnClickListener {
    final JoinMealsActivity joinMealsActivity;

    JoinMealsInviteClickListener(JoinMealsActivity activity) {
        joinMealsActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // The confirm listener receives this listener to reach joinMealsActivity, and acts on
        // whatever action the dialog reports without checking which.
        DialogUtils.showAlertDialog(joinMealsActivity, joinMealsActivity.getString(R.string.tip_invite), joinMealsActivity.getString(R.string.meals_invite_description), joinMealsActivity.getString(R.string.dialog_no), joinMealsActivity.getString(R.string.dialog_yes), new JoinMealsInviteConfirmListener(this));
    }
}
