/*
 * Closes the image popup's DialogPlus when its close image is clicked, but only while it is still
 * showing; the popup is also built cancelable.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class PopupCloseListener implements View.OnClickListener {
    final ChoiceDialog dialog;
    final DialogPlus dialogPlus;
    PopupCloseListener(ChoiceDialog choiceDialog,DialogPlus dialog1) {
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
