/*
 * Passes a grid cell tap to DialogActionListener as the ChoiceDialog, the cell position and the
 * grid's DialogPlus, so the listener can close the popup; nothing here closes it.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;
import android.widget.AdapterView;

import com.orhanobut.dialogplus.DialogPlus;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceDialog dialog;
    final DialogActionListener listener;
    final DialogPlus dialogPlus;

    GridItemClickListener(ChoiceDialog choiceDialog,DialogActionListener listener,DialogPlus dialog1) {
        dialog = choiceDialog;
        this.listener=listener;
        dialogPlus=dialog1;
    }

    @Override
    public void onItemClick(AdapterView<?> ardwView, View v, int position, long icoId) {
        // The icoId argument is not forwarded; only the position identifies the tapped cell.
        listener.onDialogAction(dialog,position, dialogPlus);
    }
}
