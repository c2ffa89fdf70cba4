/*
 * Opens the share menu for the meal shown in MealInfoActivity, building a new ShareHelper on each
 * click and sharing currentMeal, as it is at click time, as TYPE_MEAL.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ShareHelper;
import com.telbefen.yaoxiansheng.system.util.ShareType;

class MealInfoShareClickListener implements View.OnClickListener {
    final MealInfoActivity mealInfoActivity;

    MealInfoShareClickListener(MealInfoActivity activity) {
        mealInfoActivity = activity;
    }

    @Override
    public void onClick(View view) {
        new ShareHelper().showShareMenu(mealInfoActivity, mealInfoActivity.currentMeal, ShareType.TYPE_MEAL);
    }
}
