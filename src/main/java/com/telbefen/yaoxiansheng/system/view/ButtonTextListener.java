/*
 * Reports a button click to the DialogActionListener with the ChoiceDialog, the clicked view's id
 * and no payload; it does not dismiss the dialog itself.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;

class ButtonTextListener implements View.OnClickListener {
    final ChoiceDialog dialog;
    final DialogActionListener listener;
    ButtonTextListener(ChoiceDialog choiceDialog,DialogActionListener actionListener) {
        dialog = choiceDialog;
        listener=actionListener;
    }

    @Override
    public void onClick(View v) {
        listener.onDialogAction(dialog,v.getId(),null);
    }
}
