/*
 * Opens the meal detail screen for a tapped row with request code 6, after recording which meal
 * was opened.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MealItemClickListener implements AdapterView.OnItemClickListener {
    final MealFragment fragment;


    MealItemClickListener(MealFragment fg) {
        fragment = fg;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the header view, so rows map to meals at i - 1. For example, tapping
        // position 3 opens meals[2] and sets selectedIndex to 2.
        if (i > 0) {
            fragment.selectedIndex = i - 1;
            Bundle bundle = new Bundle();
            bundle.putString("mealid", fragment.meals.get(i - 1).getId());
            bundle.putSerializable("mealbean", fragment.meals.get(i - 1));
            ActivityLauncher.startActivityWithBundleForResultFromFragment(fragment.context, fragment, MealInfoActivity.class, bundle, 6);
        }
    }
}
