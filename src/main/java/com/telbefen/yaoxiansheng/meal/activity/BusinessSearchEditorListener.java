/*
 * Runs a restaurant search with the trimmed input as keyword when the keyboard's search action
 * fires.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 编辑回车查找
 */
class BusinessSearchEditorListener implements TextView.OnEditorActionListener {
    final MealSelectBusinessActivity activity;

    BusinessSearchEditorListener(MealSelectBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.keyword = activity.searchInput.getText().toString().trim();
            // Resetting to page 1 makes BusinessListCallback replace the list instead of appending
            // to it.
            activity.page = 1;
            activity.requestBusinessList(activity.keyword, "", "", activity.beaconJsonList);
            // Returning true consumes the search action; other actions return false so the
            // editor's default handling still runs.
            return true;
        }
        return false;
    }
}
