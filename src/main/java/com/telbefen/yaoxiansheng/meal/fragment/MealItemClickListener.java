/*
 * Opens the meal detail screen for a tapped row of the owning fragment's list, passing that meal's
 * id in a Bundle under the "mealid" key.
 */
package com.telbefen.yaoxiansheng.meal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MealItemClickListener implements AdapterView.OnItemClickListener
{
	final MealListFragment owner;

	MealItemClickListener(MealListFragment activity)
	{
		this.owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Bundle bundle = new Bundle();
		// The position indexes owner.meals directly, so the list rows must line up one-to-one with
		// that list's entries.
		bundle.putString("mealid", owner.meals.get(position).getId());
		ActivityLauncher.startActivityWithBundle(owner.context,MealInfoActivity.class,bundle);
	}
}
