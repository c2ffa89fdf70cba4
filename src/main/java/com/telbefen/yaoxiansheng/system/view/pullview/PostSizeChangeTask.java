package com.telbefen.yaoxiansheng.system.view.pullview;

/**
 * Posted shortly after a size change: lays the list out again at its new size.
 */
class PostSizeChangeTask implements Runnable {
    final PullToRefreshListView listView;

    PostSizeChangeTask(PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
