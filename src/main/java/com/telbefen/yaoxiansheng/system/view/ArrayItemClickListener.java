/*
 * Forwards a tapped list row to the DialogActionListener, passing the owning ChoiceDialog, the row
 * position and the matching string from items.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;
import android.widget.AdapterView;

class ArrayItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceDialog dialog;
    final DialogActionListener listener;
    final String[] items;

    ArrayItemClickListener(ChoiceDialog choiceDialog, DialogActionListener listener,String[] items1) {
        dialog = choiceDialog;
        this.listener=listener;
        items=items1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, so items must be the same array, in the same order,
        // that the list adapter shows.
        listener.onDialogAction(dialog,position, items[position]);
    }
}
