/*
 * On a shake, marks the next meal request as shake type "1" and starts a beacon scan.
 * MealBeaconCallback then either loads meals or resets the type to "2".
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

class MealShakeListener implements com.telbefen.yaoxiansheng.system.util.ShakeListener {

    final MealFragment fragment;


    MealShakeListener(MealFragment fg) {
        fragment = fg;
    }

    @Override
    public void onShake() {
        Logger.debug("=====meal======onshake=====start============" + TimeUtils.formatNow("HH:mm:ss"));
        fragment.shakeType = "1";
        fragment.fetchBeacons();
        Logger.debug("=====meal======onshake=====end============" + TimeUtils.formatNow("HH:mm:ss"));
    }
}
