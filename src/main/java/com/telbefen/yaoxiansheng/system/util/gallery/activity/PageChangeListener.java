/*
 * Keeps the preview's title and tick button in step with the pager. On each page selection the
 * title shows the 1-based page number and the total. The tick button shows whether that page's
 * path is still in selectedPhotos.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import com.telbefen.yaoxiansheng.R;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePreviewActivity activity;

    PageChangeListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int arg0) {
        String content = activity.getString(R.string.activity_image_browser_page);
        activity.titleView.setTitle(String.format(content, arg0 + 1, activity.photoPaths.size()));
        if (activity.selectedPhotos.contains(activity.photoPaths.get(arg0))) {
            activity.favoriteButton.setSelected(true);
        } else {
            activity.favoriteButton.setSelected(false);
        }
    }
}
