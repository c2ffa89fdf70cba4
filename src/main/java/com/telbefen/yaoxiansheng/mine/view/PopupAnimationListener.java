/*
 * Dismisses the popup's window when the exit slide ends; that dismissal in turn fires
 * PopupDismissListener.
 */
package com.telbefen.yaoxiansheng.mine.view;

import android.view.animation.Animation;

class PopupAnimationListener implements Animation.AnimationListener
{

    final CardTypePopup popup;

    PopupAnimationListener(CardTypePopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        popup.popupWindow.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

}
