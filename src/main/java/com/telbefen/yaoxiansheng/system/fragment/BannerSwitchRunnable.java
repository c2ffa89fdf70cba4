/*
 * Holds only the fragment reference; the animation, handler and follow-up task it touches all
 * belong to that MealFragment.
 */
package com.telbefen.yaoxiansheng.system.fragment;

/**
 * Calls stopHeaderAnimation, then schedules startupTask on mainHandler 5 seconds later.
 */
class BannerSwitchRunnable
        implements Runnable {
    final MealFragment mealFragment;

    BannerSwitchRunnable(MealFragment fragment) {
        mealFragment = fragment;
    }


    @Override
    public void run() {
        mealFragment.stopHeaderAnimation();
        // The delay is in milliseconds, as postDelayed expects.
        mealFragment.mainHandler.postDelayed(mealFragment.startupTask, 5000L);
    }
}
