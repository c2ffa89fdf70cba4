/*
 * Reloads the meal list fragment of whichever ViewPager page becomes selected, and does nothing on
 * the scroll callbacks.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.support.v4.view.ViewPager;

import com.telbefen.yaoxiansheng.mine.ui.MealListFragment;

class MealPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyMealActivity activity;

    MealPageChangeListener(MyMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every entry of mealPages must be a MealListFragment, or this cast throws
        // ClassCastException.
        MealListFragment fragment=(MealListFragment) activity.mealPages.get(position);
        fragment.reload();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
