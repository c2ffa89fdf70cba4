/*
 * Opens the share menu for the coupon shown on the detail screen, using the coupon share type.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ShareHelper;
import com.telbefen.yaoxiansheng.system.util.ShareType;

class CouponShareClickListener implements View.OnClickListener {
    final CouponInfoActivity activity;

    CouponShareClickListener(CouponInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // coupon is null until the detail request succeeds, so taps before then are ignored.
        if (activity.coupon != null) {
            ShareHelper helper = new ShareHelper();
            helper.showShareMenu(activity, activity.coupon, ShareType.TYPE_COUPON);
        }
    }
}
