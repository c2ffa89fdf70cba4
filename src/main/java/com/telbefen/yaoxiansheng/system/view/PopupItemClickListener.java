/*
 * Reports a single-choice row tap with the ChoiceDialog, the row position and items[position]; the
 * dialog stays open, so closing it after a choice is up to the listener.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceDialog dialog;
    final DialogActionListener listener;
    final String[] items;

    PopupItemClickListener(ChoiceDialog choiceDialog,
             DialogActionListener dialogListener,String[] items1) {
        dialog = choiceDialog;
        listener=dialogListener;
        items=items1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onDialogAction(dialog,position,items[position]);
    }
}
