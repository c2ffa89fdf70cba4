/*
 * Runs a meal row's tap action, chosen when the row was bound. A not-joined row asks the adapter
 * to send a join request, and a joined row opens JoinMealsActivity for a result. A spell-meal row
 * opens DishesListActivity. Both screens get the bean under the "mealbean" key.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.meal.activity.DishesListActivity;
import com.telbefen.yaoxiansheng.meal.activity.JoinMealsActivity;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

import java.io.Serializable;

class MealRowClickHandler implements View.OnClickListener {

    final MealListAdapter adapter;
    final MealType type;
    final int position;

    MealRowClickHandler(MealListAdapter paramMealListAdapter, MealType paramMealType, int paramInt) {
        this.adapter = paramMealListAdapter;
        this.type = paramMealType;
        this.position = paramInt;
    }

    public void onClick(View paramView) {
        switch (type) {
            default:
                return;
            case TYPE_NOT_JOIN: //参与
                // The meal is looked up at tap time from the adapter's list by the stored
                // position.
                adapter.requestJoin(((MealBean) adapter.meals.get(this.position)).getId(), this.position);
                return;
            case TYPE_IS_JOIN: //进入
                Bundle localBundle2 = new Bundle();
                MealBean localFlatMealEntity2 = (MealBean) adapter.meals.get(this.position);
                localBundle2.putSerializable("mealbean", (Serializable) localFlatMealEntity2);
                // Unlike the JoinCallback path, this launch asks for a result, with request code
                // 7.
                ActivityLauncher.startActivityWithBundleForResult(adapter.context, JoinMealsActivity.class, localBundle2, 7);
                return;
            case TYPE_SPELL_MEAL:
                Bundle localBundle1 = new Bundle();
                MealBean localFlatMealEntity1 = (MealBean) adapter.meals.get(this.position);
                localBundle1.putSerializable("mealbean", (Serializable) localFlatMealEntity1);
                // A plain launch with no result expected.
                ActivityLauncher.startActivityWithBundle(adapter.context,
                        DishesListActivity.class, localBundle1);

        }
    }
}
