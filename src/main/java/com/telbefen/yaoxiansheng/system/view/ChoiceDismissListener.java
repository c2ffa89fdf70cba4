/*
 * Dismisses the given ChoiceDialog on any click, without notifying a DialogActionListener; it
 * serves as the single-choice close button.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;

class ChoiceDismissListener  implements View.OnClickListener {
    final ChoiceDialog dialog;

    ChoiceDismissListener(ChoiceDialog choiceDialog) {
        dialog = choiceDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
