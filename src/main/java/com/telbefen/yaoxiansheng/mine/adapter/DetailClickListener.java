package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;

class DetailClickListener implements View.OnClickListener {
    final SwipeOrderAdapter adapter;
    final int position;

    DetailClickListener(SwipeOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Closes all swipes before leaving the list. Type "1" opens MealInfoActivity with the
        // relation id under "mealid". Anything else, including a null type, opens CouponInfoActivity
        // with the id and a coupon scope of 0.
        adapter.closeAllSwipes();
        if (TextUtils.equals(adapter.orders.get(position).getType(), "1")) {
            Bundle params = new Bundle();
            params.putString("mealid", adapter.orders.get(position).getRelationId());
            ActivityLauncher.startActivityWithBundle(adapter.context, MealInfoActivity.class, params);
        } else {
            Intent intent = new Intent();
            intent.putExtra(adapter.context.getString(R.string.intent_key_couponid), adapter.orders.get(position).getRelationId());
            intent.putExtra(adapter.context.getString(R.string.intent_key_couponscope), 0);
            intent.setClass(adapter.context, CouponInfoActivity.class);
            adapter.context.startActivity(intent);
        }

    }
}
