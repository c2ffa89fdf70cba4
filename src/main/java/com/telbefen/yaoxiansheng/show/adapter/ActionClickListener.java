/*
 * Handles a tap on a coupon's action button. A user whose info is enabled triggers the adapter's
 * address request for this holder's row. Anyone else is sent to the login screen.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.view.View;

import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class ActionClickListener implements View.OnClickListener {
    final CouponHolder holder;

    ActionClickListener(CouponHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (Tapplication.userInfo.isEnabled()) {
            holder.adapter.requestAddress(holder.position);
        } else {
            ActivityLauncher.startActivity(holder.context, LoginActivity.class);
        }
    }
}
