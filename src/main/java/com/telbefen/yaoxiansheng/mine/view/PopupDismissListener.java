/*
 * Tells the popup's SelectionListener that the window has closed, whatever caused the dismissal;
 * the listener must be set beforehand.
 */
package com.telbefen.yaoxiansheng.mine.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final CardTypePopup popup;

    PopupDismissListener(CardTypePopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onDismiss()
    {
        popup.selectionListener.onDismissed();
    }

}
