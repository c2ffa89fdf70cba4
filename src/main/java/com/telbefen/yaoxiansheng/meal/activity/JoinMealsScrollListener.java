/*
 * Swaps two views on the join-meal list as it scrolls.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;
import android.widget.AbsListView;

class JoinMealsScrollListener implements AbsListView.OnScrollListener {
    final JoinMealsActivity joinMealsActivity;

    JoinMealsScrollListener(JoinMealsActivity activity) {
        joinMealsActivity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Checked on every scroll callback: once row 0 has left the top, avatarContainer shows and
        // footerView hides; back at row 0 they swap again, so the two are always set opposite each
        // other.
        if (firstVisibleItem >= 1) {
            joinMealsActivity.avatarContainer.setVisibility(View.VISIBLE);
            joinMealsActivity.footerView.setVisibility(View.GONE);
        } else {
            joinMealsActivity.avatarContainer.setVisibility(View.GONE);
            joinMealsActivity.footerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
