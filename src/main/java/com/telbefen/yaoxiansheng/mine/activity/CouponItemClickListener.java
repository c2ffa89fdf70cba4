/*
 * Opens CouponInfoActivity for the tapped row of AboutOfCouponActivity's coupons list, passing the
 * coupon's eid under extra_id and the value 1 under extra_2, the same extras the collect list
 * sends for its non-meal rows.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final AboutOfCouponActivity activity;

    CouponItemClickListener(AboutOfCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent();
        intent.putExtra(activity.getString(R.string.extra_id), activity.coupons.get(position).getEid());
        intent.putExtra(activity.getString(R.string.extra_2), 1);
        intent.setClass(activity, CouponInfoActivity.class);
        activity.startActivity(intent);
    }
}
