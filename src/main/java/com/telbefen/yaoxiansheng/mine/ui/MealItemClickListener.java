/*
 * Opens the meal detail screen for a tapped row in a MealListFragment's list.
 */
package com.telbefen.yaoxiansheng.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MealItemClickListener implements AdapterView.OnItemClickListener {
    final MealListFragment fragment;

    MealItemClickListener(MealListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        Bundle bundle = new Bundle();
        // position indexes straight into the fragment's meals list, and the chosen meal's id is
        // passed to MealInfoActivity under the key "mealid".
        bundle.putString("mealid", fragment.meals.get(position).getId());
        ActivityLauncher.startActivityWithBundle(fragment.context, MealInfoActivity.class, bundle);
    }
}
