package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

class DishesInfoClickListener implements View.OnClickListener {
    final DishesInfoActivity dishesInfoActivity;

    DishesInfoClickListener(DishesInfoActivity activity) {
        dishesInfoActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows the dish images, and does nothing while the dish has not loaded.
        if (dishesInfoActivity.dishesBean != null) {
            dishesInfoActivity.showImages(dishesInfoActivity.dishesBean.getImage());
        }
    }
}
