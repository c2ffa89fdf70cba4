/*
 * Dialog action for SendPostActivity that dismisses the dialog and then finishes the activity,
 * whichever action was chosen.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

/**
 * 退出确认框监听接口
 *
 */
class ExitDialogListener implements DialogActionListener {

    final SendPostActivity activity;

    ExitDialogListener(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int action, Object data) {
        // The dialog is dismissed before finish so that it does not outlive the activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
