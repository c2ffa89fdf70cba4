/*
 * Click handler for the empty-list footer of the meal list: a logged-in user goes to the dish
 * list, anyone else to the login screen.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

import com.telbefen.yaoxiansheng.meal.activity.DishesListActivity;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class EmptyFooterClickListener implements View.OnClickListener {
    /**
     * Used only to reach the owning MealFragment, for its activity or its context.
     */
    final MealListCallback listCallback;

    EmptyFooterClickListener(MealListCallback listCallback) {
        this.listCallback = listCallback;
    }


    @Override
    public void onClick(View v) {
        // Login state is read from the shared Tapplication.userInfo at click time, not when the
        // listener was built, so a login in between takes effect.
        if (Tapplication.userInfo.isEnabled()) {
            //已登录，跳点餐页面
            ActivityLauncher.startActivity(listCallback.mealFragment.getActivity(), DishesListActivity.class);
        } else {
            //未登录，跳登录界面
            ActivityLauncher.startActivityClearTop(listCallback.mealFragment.context, LoginActivity.class);
        }
    }

}
