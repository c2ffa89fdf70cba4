/*
 * Dialog listener for leaving the recorder. Whichever option is chosen, it dismisses the dialog
 * and finishes the recording activity, because the index is not checked.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class RecordExitListener implements DialogActionListener {

    final SendBarRecordVideoActivity activity;

    RecordExitListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int index, Object passData) {
        dialog.dismiss();
        activity.finish();
    }
}
