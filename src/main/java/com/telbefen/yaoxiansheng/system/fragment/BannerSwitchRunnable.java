package com.telbefen.yaoxiansheng.system.fragment;

/**
 * Calls showLogoutDialog, then schedules startupTask on mainHandler 5 seconds later.
 */
class BannerSwitchRunnable
        implements Runnable {
    final MealFragment mealFragment;

    BannerSwitchRunnable(MealFragment fragment) {
        mealFragment = fragment;
    }


    @Override
    public void run() {
        mealFragment.showLogoutDialog();
        mealFragment.mainHandler.postDelayed(mealFragment.startupTask, 5000L);
    }
}
