/*
 * Dismisses the popup when a touch reaches its content view while it is showing.
 */
package com.telbefen.yaoxiansheng.mine.view;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener
{
    final CardTypePopup popup;

    PopupTouchListener(CardTypePopup popup)
    {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        if (popup.popupWindow != null && popup.popupWindow.isShowing())
        {
            popup.popupWindow.dismiss();
            // Both branches return false, so the touch event is left unconsumed.
            return false;
        }

        return false;
    }
}
