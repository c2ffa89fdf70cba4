package com.telbefen.yaoxiansheng.show.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the indicator dots and the praise icon of DetailsBrowseActivity on the visible photo.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final DetailsBrowseActivity activity;

    PageChangeListener(DetailsBrowseActivity activity) {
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
        // Each indicator's view id is its page index.
        activity.indicatorGroup2.check(position);
        activity.updateFavoriteIcon(position);
    }
}
