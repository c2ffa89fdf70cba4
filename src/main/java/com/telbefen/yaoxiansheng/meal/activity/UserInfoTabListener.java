/*
 * Switches MealUserInfoActivity's fragment to the selected tab's position; leaving or reselecting
 * a tab does nothing, so tapping the current tab again does not switch.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.support.design.widget.TabLayout;

class UserInfoTabListener implements TabLayout.OnTabSelectedListener {
    final MealUserInfoActivity activity;

    UserInfoTabListener(MealUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.switchFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
