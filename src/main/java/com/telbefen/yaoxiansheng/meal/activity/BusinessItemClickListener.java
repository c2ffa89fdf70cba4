/*
 * Hands the tapped restaurant back to the screen that opened MealSelectBusinessActivity and closes
 * the picker.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.R;

import java.io.Serializable;

/**
 * 选中餐厅
 */
class BusinessItemClickListener implements AdapterView.OnItemClickListener {
    final MealSelectBusinessActivity activity;

    BusinessItemClickListener(MealSelectBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes activity.meals directly, so that list must match what the adapter
        // shows; each item is cast to Serializable, and the extra key comes from a string
        // resource.
        intent.putExtra(activity.getString(R.string.param_business), (Serializable) activity.meals.get(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
