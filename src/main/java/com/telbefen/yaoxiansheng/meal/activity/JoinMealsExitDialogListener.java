/*
 * Exit dialog action for the join-meal screen: any action dismisses the dialog and finishes the
 * activity without setting a result, so the caller gets whatever result was set before.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class JoinMealsExitDialogListener implements DialogActionListener {
    final JoinMealsActivity joinMealsActivity;

    JoinMealsExitDialogListener(JoinMealsActivity activity) {
        joinMealsActivity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int which, Object data) {
        dialog.dismiss();
        joinMealsActivity.finish();
    }
}
