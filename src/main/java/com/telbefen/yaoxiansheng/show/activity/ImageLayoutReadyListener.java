/*
 * Runs before each draw of the image browser. On the first pass, while isScaling is false, it
 * takes the measured pager size as the screen dimensions and calls setupImages.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.ViewTreeObserver;

class ImageLayoutReadyListener implements ViewTreeObserver.OnPreDrawListener {
    final SelectImageBrowseActivity activity;

    ImageLayoutReadyListener(SelectImageBrowseActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onPreDraw() {
        if (!activity.isScaling) {
            activity.screenHeight = activity.viewPager.getMeasuredHeight();
            activity.screenWidth = activity.viewPager.getMeasuredWidth();
            activity.setupImages();
            // Setting the flag makes later pre-draws skip setup, and returning true lets every
            // draw proceed.
            activity.isScaling = true;
        }
        return true;
    }
}
