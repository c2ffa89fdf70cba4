/*
 * Closes the two-button notice that MealBeaconCallback shows after a failed beacon scan, whichever
 * button or payload the dialog reports.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class DialogClickListener implements DialogActionListener {
    final MealBeaconCallback parent;

    DialogClickListener(MealBeaconCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDialogAction(ChoiceDialog choiceDialog, int i, Object o) {
        choiceDialog.dismiss();
    }
}
