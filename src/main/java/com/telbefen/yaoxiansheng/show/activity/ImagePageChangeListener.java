/*
 * Keeps the browser's selectedIndex and title in step with the ViewPager. When a page is selected,
 * it stores the position and formats the title with the one-based page number and the image count.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.support.v4.view.ViewPager;

import com.telbefen.yaoxiansheng.R;

/**
 * 图片翻页事件
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    final SelectImageBrowseActivity activity;

    ImagePageChangeListener(SelectImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // ImageDeleteConfirmListener removes the image at this index, so it has to track the
        // visible page.
        activity.selectedIndex = position;

        String title = activity.getString(R.string.title_page_info);
        activity.titleView.setTitle(String.format(title, position + 1,
                activity.imagePaths.size()));
    }
}
