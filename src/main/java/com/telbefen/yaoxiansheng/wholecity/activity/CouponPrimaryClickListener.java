/*
 * Handles the main button on the coupon detail screen. For a user whose userInfo reports enabled,
 * it sends the request through cancelRefund; otherwise it opens the login screen.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class CouponPrimaryClickListener implements View.OnClickListener {
    final CouponInfoActivity activity;

    CouponPrimaryClickListener(CouponInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // isEnabled on the shared userInfo decides whether the request is sent or the login screen
        // is opened instead.
        if (Tapplication.userInfo.isEnabled()) {
            activity.cancelRefund();//取消退款操作
        } else {
            ActivityLauncher.startActivity(activity, LoginActivity.class);
        }
    }
}
