/*
 * Opens SponsorMealActivity for result with request code 3, passing the tapped dish and, when
 * present, the shared meal.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

import java.io.Serializable;

/**
 * 美味列表点击美味跳转监听器
 */
class DishesItemClickListener implements AdapterView.OnItemClickListener {
    final DishesListActivity dishesListActivity;

    DishesItemClickListener(DishesListActivity activity) {
        dishesListActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes dishesList directly, so adapter rows must line up with the list; the
        // element is cast to Serializable to fit the Bundle.
        bundle.putSerializable("dishesBean", (Serializable) dishesListActivity.dishesList.get(position));
        // mealBean is a static field of DishesListActivity, so it is shared by every instance; the
        // key is only added when it is non-null.
        if (DishesListActivity.mealBean != null) {
            bundle.putSerializable("mealbean", DishesListActivity.mealBean);
        }
        ActivityLauncher.startActivityWithBundleForResult(dishesListActivity, SponsorMealActivity.class, bundle, 3);
    }
}
