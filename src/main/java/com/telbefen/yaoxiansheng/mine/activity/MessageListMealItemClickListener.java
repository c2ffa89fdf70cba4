/*
 * Opens the meal detail screen for a tapped row of the meal message list. The message's relation
 * id is passed under the key "mealid".
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MessageListMealItemClickListener implements AdapterView.OnItemClickListener {

	final MessageListMealActivity activity;

	MessageListMealItemClickListener(MessageListMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int pos, long id) {
		Bundle bundle = new Bundle();
		// pos is used directly as an index into messageList, so the rows must line up one to one
		// with that list.
		bundle.putString("mealid", ((MessageBean) activity.messageList.get(pos)).getRelationId());
		ActivityLauncher.startActivityWithBundle(activity, MealInfoActivity.class, bundle);
	}

}
