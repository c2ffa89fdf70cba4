/*
 * Runnable that starts the meal fragment's shake animation, then posts the fragment's delayedTask
 * on its delayHandler three seconds later.
 */
package com.telbefen.yaoxiansheng.system.fragment;

class BannerScrollRunnable
        implements Runnable {
    final MealFragment mealFragment;

    BannerScrollRunnable(MealFragment fragment) {
        mealFragment = fragment;
    }


    @Override
    public void run() {
        mealFragment.startShakeAnimation();
        mealFragment.delayHandler.postDelayed(mealFragment.delayedTask, 3000L);
    }
}
