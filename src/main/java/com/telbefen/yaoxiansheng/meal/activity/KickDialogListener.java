/*
 * Confirmation step for kicking participants: the dialog's action is passed on to the activity,
 * whose adapter holds the selection, so this listener keeps no state beyond the activity
 * reference.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class KickDialogListener implements DialogActionListener {
    final KickParticipatorActivity kickActivity;

    KickDialogListener(KickParticipatorActivity activity) {
        kickActivity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int which, Object data) {
        // Any action dismisses this dialog and calls the activity's kickSelectedUsers.
        dialog.dismiss();
        kickActivity.kickSelectedUsers();
    }
}
