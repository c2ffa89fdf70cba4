package com.telbefen.yaoxiansheng.system.util.image;

import android.support.v4.view.ViewPager;

/**
 * Checks the indicator dot of the page shown; the dots' ids are their page positions.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageBrowseActivity activity;

    PageChangeListener(ImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.indicatorGroup.check(position);
    }
}
