/*
 * Delays image loading until the preview pager has been measured. On the first pre-draw it stores
 * the pager's size, calls initImages and sets layoutReady so later draws skip this. Returning true
 * lets every draw go ahead.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.ViewTreeObserver;

class InitialLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final ImagePreviewActivity activity;

    InitialLayoutListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public boolean onPreDraw() {
        if (!activity.layoutReady) {
            activity.screenHeight = activity.viewPager.getMeasuredHeight();
            activity.screenWidth = activity.viewPager.getMeasuredWidth();

            activity.initImages();
            activity.layoutReady = true;
        }
        return true;
    }
}
