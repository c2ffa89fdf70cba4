/*
 * Click handler that only dismisses the given ChoiceDialog, leaving the activity and any edited
 * values as they were.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final UpdateUserInfoActivity activity;
    final ChoiceDialog dialog;

    DismissDialogClickListener(UpdateUserInfoActivity updateUserInfoActivity, ChoiceDialog choiceDialog) {
        this.activity = updateUserInfoActivity;
        this.dialog = choiceDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
