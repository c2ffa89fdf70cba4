package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.AbsListView;

/**
 * Every scroll callback, however small, closes every open swipe row (collectAdapter.closeAllSwipes), and state
 * changes are ignored.
 */
class CollectScrollListener implements AbsListView.OnScrollListener {
    final MyCollectActivity activity;

    CollectScrollListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.collectAdapter.closeAllSwipes();
    }
}
