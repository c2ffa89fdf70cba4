/*
 * Opens the coupon details screen when a coupon's detail area is tapped. It passes the feed item's
 * URL and a fixed 0 as extras.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Intent;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;

class CouponClickListener implements View.OnClickListener {
    final CouponHolder holder;

    CouponClickListener(CouponHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The extra keys come from string resources, so the receiving activity has to read the
        // same resource names.
        intent.putExtra(holder.context.getString(R.string.intent_data_2), holder.feedItem.getUrl());
        intent.putExtra(holder.context.getString(R.string.intent_data_1), 0);
        intent.setClass(holder.context, CouponInfoActivity.class);
        holder.context.startActivity(intent);
    }
}
