/*
 * Restores the unfiltered restaurant list as soon as the search box becomes empty, without a new
 * request.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

/**
 * 监听编辑清空列表
 */
class BusinessSearchTextWatcher implements TextWatcher {
    final MealSelectBusinessActivity activity;

    BusinessSearchTextWatcher(MealSelectBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() == 0) {
            activity.meals.clear();
            // filteredMeals holds the first page loaded without a keyword, so clearing the text
            // shows it again.
            activity.meals.addAll(activity.filteredMeals);
            activity.mealAdapter.notifyDataSetChanged();
            activity.keyword = "";
            // loading true means paging had stopped, so the list stays paused at page 1; otherwise
            // the restored snapshot counts as page 1 and the next load asks for page 2.
            if (activity.loading) {
                activity.page = 1;
                activity.listView.pause();
            } else {
                activity.page = 2;
            }
            ((ListView) activity.listView.getContentView()).setSelection(0);
        }
    }
}
