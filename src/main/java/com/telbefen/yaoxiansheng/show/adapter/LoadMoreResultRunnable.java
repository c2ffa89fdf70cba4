/*
 * Holds one loaded page response and passes it unchanged to the adapter's onMoreLoaded when run.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Delivers a page loaded by LoadMoreTask to its adapter.
 */
class LoadMoreResultRunnable implements Runnable {
    final PostListAdapter adapter;
    final ResponseBean response;

    LoadMoreResultRunnable(PostListAdapter adapter, ResponseBean response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public void run() {
        adapter.onMoreLoaded(response);
    }
}
