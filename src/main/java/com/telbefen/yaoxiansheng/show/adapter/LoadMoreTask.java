package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Runs off the UI thread. It is started from LoadMoreScrollListener, loads the album's next page
 * and hands it to the adapter on the thread of the adapter's handler.
 */
class LoadMoreTask implements Runnable {

    final LoadMoreScrollListener scrollListener;

    LoadMoreTask(LoadMoreScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        PostListAdapter adapter = scrollListener.adapter;
        ResponseBean response = new ShowService().getMyShowList(adapter.page + "", adapter.key);
        adapter.handler.post(new LoadMoreResultRunnable(adapter, response));
    }
}
