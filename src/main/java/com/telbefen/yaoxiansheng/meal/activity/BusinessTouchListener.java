/*
 * Hides the soft keyboard whenever the view it is attached to is touched.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 关闭键盘
 */
class BusinessTouchListener implements View.OnTouchListener {
    final MealSelectBusinessActivity activity;

    BusinessTouchListener(MealSelectBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.titleView.setKeyboardVisible(false);
        // Returning false leaves the event unconsumed, so the view still scrolls or takes clicks.
        return false;
    }
}
