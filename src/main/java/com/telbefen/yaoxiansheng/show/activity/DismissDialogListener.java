/*
 * Dialog action for SendBarRecordVideoActivity that only dismisses the dialog and ignores the
 * action and data, so the activity's state is untouched.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class DismissDialogListener implements DialogActionListener {

    final SendBarRecordVideoActivity activity;

    DismissDialogListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int action, Object data) {
        dialog.dismiss();
    }
}
