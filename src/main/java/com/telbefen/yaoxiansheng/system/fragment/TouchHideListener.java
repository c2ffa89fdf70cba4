/*
 * Hides the title bar's input state whenever the feed list is touched.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
        final FeedFragment owner;

        TouchHideListener(FeedFragment owner) {
            this.owner = owner;
        }

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            // 触摸圈子列表时收起输入
            owner.titleView.setInputShown(false);
            // Returning false leaves the touch unconsumed, so the list still scrolls and handles
            // clicks.
            return false;
        }
}
