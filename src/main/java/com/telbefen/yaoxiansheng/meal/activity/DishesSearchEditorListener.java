/*
 * Runs a new dish search when the keyboard's search action is pressed.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 美味列表搜索监听器
 */
class DishesSearchEditorListener implements TextView.OnEditorActionListener {
    final DishesListActivity dishesListActivity;

    DishesSearchEditorListener(DishesListActivity activity) {
        dishesListActivity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; resetting pageNo to 1 makes the next page result
        // replace the list instead of appending, and returning false leaves the event unconsumed.
        if (actionId == 3) {
            dishesListActivity.selectedCount = dishesListActivity.searchEdit.getText().toString().trim();
            dishesListActivity.pageNo = 1;
            dishesListActivity.initLoader();
        }

        return false;
    }
}
