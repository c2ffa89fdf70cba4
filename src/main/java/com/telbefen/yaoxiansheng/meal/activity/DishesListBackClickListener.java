/*
 * Back button for the dish list: turns off the title bar action, then finishes the activity
 * without setting a result.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

/**
 * 美味列表返回按钮监听器
 */
class DishesListBackClickListener implements View.OnClickListener {
    final DishesListActivity dishesListActivity;

    DishesListBackClickListener(DishesListActivity activity) {
        dishesListActivity = activity;
    }

    @Override
    public void onClick(View view) {
        dishesListActivity.titleView.setActionEnabled(false);
        dishesListActivity.finish();
    }
}
