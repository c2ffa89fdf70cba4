package com.telbefen.yaoxiansheng.meal.adapter;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.meal.activity.JoinMealsActivity;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.io.Serializable;

/**
 * Handles the reply to a join request made from a meal row.
 */
class JoinCallback implements RequestCallback {
    final MealListAdapter adapter;
    final int position;

    JoinCallback(MealListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {

    }

    /**
     * Reads the bean by stored position when the reply arrives and opens the joined-meal screen
     * with it.
     */
    @Override
    public void onSuccess(Object paramObject) {
        Bundle localBundle = new Bundle();
        MealBean localFlatMealEntity =
                (MealBean) adapter.meals.get(this.position);
        localBundle.putSerializable("mealbean", (Serializable) localFlatMealEntity);
        ActivityLauncher.startActivityWithBundle(adapter.context,
                JoinMealsActivity.class, localBundle);
    }

    @Override
    public void onFailure(String paramString) {
        // The failure text from the request is shown as it is.
        ToastUtils.showToast(adapter.context, paramString);
    }
}
