/*
 * Closes the given ChoiceDialog on click without notifying any DialogActionListener; it serves as
 * the confirm dialog's cancel button.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final ChoiceDialog dialog;

    DialogDismissListener(ChoiceDialog choiceDialog) {
        dialog = choiceDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
