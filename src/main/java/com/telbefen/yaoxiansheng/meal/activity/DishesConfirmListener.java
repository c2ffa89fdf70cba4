/*
 * Returns the chosen dish, and the meal when one is present, to the caller and closes the dish
 * screen.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class DishesConfirmListener implements View.OnClickListener{
    final DishesInfoActivity activity;

    DishesConfirmListener(DishesInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no dish loaded the tap does nothing and the screen stays open.
        if(activity.dishesBean != null) {
            Intent intent = new Intent();
            // "dishesBean" and "mealbean" are the same keys SponsorMealActivity reads from its
            // extras.
            intent.putExtra("dishesBean", activity.dishesBean);
            if (activity.mealBean != null) {
                intent.putExtra("mealbean", activity.mealBean);
            }
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
