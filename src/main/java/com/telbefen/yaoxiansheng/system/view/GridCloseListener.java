/*
 * Closes the grid popup's DialogPlus when its close image is clicked, but only while it is still
 * showing; the grid popup isn't cancelable, so this is its own way out.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class GridCloseListener implements View.OnClickListener {
    final ChoiceDialog dialog;
    final DialogPlus dialogPlus;

    GridCloseListener(ChoiceDialog choiceDialog,DialogPlus dialog1) {
        dialog = choiceDialog;
        dialogPlus=dialog1;
    }

    @Override
    public void onClick(View v) {
        if (dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        }
    }
}
