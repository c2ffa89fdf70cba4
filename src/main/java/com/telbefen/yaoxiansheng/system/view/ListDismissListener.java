/*
 * Dismisses the item-list ChoiceDialog when its outer layout is tapped, with no callback to the
 * action listener.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;

class ListDismissListener implements View.OnClickListener {
    final ChoiceDialog dialog;

    ListDismissListener(ChoiceDialog choiceDialog) {
        dialog = choiceDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
