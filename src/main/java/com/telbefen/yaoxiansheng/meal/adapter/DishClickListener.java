/*
 * Click handler for a dish row that opens DishesInfoActivity for result with request code 2. It
 * passes the dish id and, when one is set, the static DishesListActivity.mealBean.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.meal.activity.DishesInfoActivity;
import com.telbefen.yaoxiansheng.meal.activity.DishesListActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

 class DishClickListener implements View.OnClickListener {
     final DishListAdapter adapter;
     final int position;
    
    DishClickListener(DishListAdapter adapter, int position) {
        this.adapter = adapter;
    	this.position = position;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		// The item is looked up at click time by the position captured at construction.
		extras.putString("dishesid", adapter.items.get(position).getId());
		if(DishesListActivity.mealBean != null){
			extras.putSerializable("mealbean", DishesListActivity.mealBean);
		}
		ActivityLauncher.startActivityWithBundleForResult(adapter.context, DishesInfoActivity.class, extras, 2);
	}

}
