/*
 * Runnable that leaves the advertisement screen by picking the next screen from the activity's
 * isGuideShown flag. If it is true, it opens MainActivity; otherwise it opens GuideActivity. In
 * both cases ActivityLauncher.startActivityAndFinish also finishes the advertisement activity.
 */
package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class AdvertisementNavigator implements Runnable {
    final AdvertisementActivity activity;

    AdvertisementNavigator(AdvertisementActivity advertisementActivity) {
        activity = advertisementActivity;
    }

    @Override
    public void run() {
        if (activity.isGuideShown) {
            ActivityLauncher.startActivityAndFinish(activity,
                    MainActivity.class);
        } else {
            ActivityLauncher.startActivityAndFinish(activity,
                    GuideActivity.class);
        }
    }
}
