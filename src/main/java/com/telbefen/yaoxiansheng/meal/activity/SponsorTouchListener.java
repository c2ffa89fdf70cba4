/*
 * Hides the keyboard when the sponsor form's scroll view is touched, returning false so scrolling
 * still happens.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.MotionEvent;
import android.view.View;

class SponsorTouchListener implements View.OnTouchListener {
    final SponsorMealActivity activity;

    SponsorTouchListener(SponsorMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.titleView.setKeyboardVisible(false);
        return false;
    }
}
