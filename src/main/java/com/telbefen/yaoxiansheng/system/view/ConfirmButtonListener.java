/*
 * Reports the confirm button click to DialogActionListener with the ChoiceDialog, the button's
 * view id and no payload; dismissing is left to the listener.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;

class ConfirmButtonListener implements View.OnClickListener {
    final ChoiceDialog dialog;
    final DialogActionListener listener;

    ConfirmButtonListener(ChoiceDialog choiceDialog,DialogActionListener listener1) {
        dialog = choiceDialog;
        listener=listener1;
    }

    @Override
    public void onClick(View v) {
        listener.onDialogAction(dialog,v.getId(), null);
    }
}
