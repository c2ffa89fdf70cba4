/*
 * On click, passes the meal's images to the activity's showImages; mealBean must be set by then or
 * the click throws.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

class JoinMealsShareClickListener implements View.OnClickListener {
    final JoinMealsActivity joinMealsActivity;

    JoinMealsShareClickListener(JoinMealsActivity activity) {
        joinMealsActivity = activity;
    }

    @Override
    public void onClick(View view) {
        joinMealsActivity.showImages(joinMealsActivity.mealBean.getImages());
    }
}
