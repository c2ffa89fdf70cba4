/*
 * Holds a reference to the AdvertisementActivity it was created for, and is registered as a click
 * handler for that screen's views.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AdvertisementClickListener implements OnClickListener {
    final AdvertisementActivity activity;

    AdvertisementClickListener(AdvertisementActivity advertisementActivity) {
        activity = advertisementActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
