/*
 * Carries one row's position and action kind to clicks on that row's action area, as bound by
 * MineMealAdapter. Each click reads the meal from adapter.meals at that position at click time.
 * TYPE_MINE_INVITE sends a join request through the adapter. TYPE_IS_JOIN opens JoinMealsActivity
 * for a result with request code 7. TYPE_SPELL_MEAL opens DishesListActivity. The last two pass
 * the meal under "mealbean".
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.meal.activity.DishesListActivity;
import com.telbefen.yaoxiansheng.meal.activity.JoinMealsActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

import java.io.Serializable;

class MealItemClickListener implements View.OnClickListener {
    final MineMealAdapter adapter;
    final MealItemType itemType;
    final int position;

    MealItemClickListener(MineMealAdapter pAdapter, MealItemType pType, int pPosition) {
        this.adapter = pAdapter;
        this.itemType = pType;
        this.position = pPosition;
    }

    @Override
    public void onClick(View v) {
        switch (itemType) {
            case TYPE_MINE_INVITE:
                adapter.requestJoin(adapter.meals.get(position).getId(), position);
                break;

            case TYPE_IS_JOIN:
                Bundle joinBundle = new Bundle();
                joinBundle.putSerializable("mealbean", (Serializable) adapter.meals.get(position));
                ActivityLauncher.startActivityWithBundleForResult(adapter.context, JoinMealsActivity.class, joinBundle, 7);
                break;

            case TYPE_SPELL_MEAL:
                Bundle bundle = new Bundle();
                bundle.putSerializable("mealbean", (Serializable) adapter.meals.get(position));
                ActivityLauncher.startActivityWithBundle(adapter.context, DishesListActivity.class, bundle);
                break;
        }
    }
}
