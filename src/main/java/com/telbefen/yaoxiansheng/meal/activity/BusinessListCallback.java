/*
 * Receives pages of restaurants for MealSelectBusinessActivity and appends them to its shared
 * meals list, then decides whether another page may be loaded. A first page replaces the list.
 * When there is no keyword, that first page is also copied into filteredMeals, the snapshot
 * BusinessSearchTextWatcher restores when the search box is emptied. A failure only stops the
 * refresh spinner and shows the message.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.util.ArrayList;

class BusinessListCallback implements RequestCallback {
    final MealSelectBusinessActivity activity;
    final String keyword;

    BusinessListCallback(MealSelectBusinessActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onStart() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object object) {
        activity.listView.cancelRefresh();
        // Captured before the paging step below, which may already have moved page to 2 by the
        // time of the scroll-to-top check.
        boolean firstPage = activity.page == 1;
        if (activity.page == 1) {
            activity.meals.clear();
        }
        ArrayList meals = (ArrayList) object;
        // offset is the list size before this batch, so comparing it afterwards tells whether
        // anything arrived.
        activity.offset = activity.meals.size();
        activity.meals.addAll(meals);
        if (StringUtils.isNullOrEmpty(keyword) && activity.page == 1) {
            activity.filteredMeals.clear();
            activity.filteredMeals.addAll(activity.meals);
        }
        // More pages are assumed only when the batch was non-empty and held at least 10 items. For
        // example, page 1 with 10 items moves page to 2, while a later batch of 4 pauses the list
        // and sets loading to true, which stops further paging.
        if (activity.offset != activity.meals.size() && meals.size() >= 10) {
            activity.loading = false;
            activity.page++;
        } else {
            activity.listView.pause();
            activity.loading = true;
        }
        // Only a first-page load with results jumps back to the top.
        if (firstPage && activity.meals.size() > 0) {
            ((ListView) activity.listView.getContentView()).setSelection(0);
        }
        if (activity.meals.size() == 0) {
            ToastUtils.showToast(activity, activity.getString(R.string.request_empty_error));
        }
        activity.mealAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
        activity.listView.cancelRefresh();
        ToastUtils.showToast(activity, error);
    }
}
