package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.show.model.ShowBean;

/**
 * Runs off the UI thread. It is started from LoadMoreScrollListener.
 */
class LoadMoreTask implements Runnable {

    final LoadMoreScrollListener scrollListener;

    LoadMoreTask(LoadMoreScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        ShowBean bean = new ShowBean();
    }
}
