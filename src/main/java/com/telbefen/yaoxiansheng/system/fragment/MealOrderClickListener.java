/*
 * Handles the orders button. An enabled user goes to the dish list with request code 5, and an OK
 * result there makes MealFragment reload page 1. Any other user is sent to login through
 * startActivityClearTop.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

import com.telbefen.yaoxiansheng.meal.activity.DishesListActivity;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MealOrderClickListener implements View.OnClickListener {
    final MealFragment fragment;

    MealOrderClickListener(MealFragment fg) {
        fragment = fg;
    }

    @Override
    public void onClick(View view) {
        if (Tapplication.userInfo.isEnabled()) {
            ActivityLauncher.startActivityForResultFromFragment(fragment.context, fragment, DishesListActivity.class, 5);
        } else {
            ActivityLauncher.startActivityClearTop(fragment.context, LoginActivity.class);
        }
    }
}
