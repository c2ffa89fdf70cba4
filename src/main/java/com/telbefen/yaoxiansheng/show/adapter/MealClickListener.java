/*
 * Opens the meal details screen for a meal post, passing the item's share id under the "mealid"
 * key. A tap while the holder has no feed item does nothing.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MealClickListener implements View.OnClickListener {
    final MealHolder holder;

    MealClickListener(MealHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.feedItem != null) {
            Bundle bundle = new Bundle();
            bundle.putString("mealid", holder.feedItem.getShareRiceId());
            ActivityLauncher.startActivityWithBundle(holder.context, MealInfoActivity.class, bundle);
        }

    }
}
