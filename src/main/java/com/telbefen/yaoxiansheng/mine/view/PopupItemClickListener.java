/*
 * Stores a tapped row as the selected index on both the popup and its adapter, closes the popup,
 * then reports the index.
 */
package com.telbefen.yaoxiansheng.mine.view;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener
{
    final CardTypePopup popup;

    PopupItemClickListener(CardTypePopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int selectedIndex, long paramLong)
    {
        popup.selectedIndex = selectedIndex;
        popup.adapter.selectedIndex = selectedIndex;
        // PopupWindow.dismiss calls its dismiss listener synchronously, so onDismissed fires
        // before onItemSelected.
        popup.popupWindow.dismiss();
        popup.selectionListener.onItemSelected(popup.selectedIndex);
    }
}
