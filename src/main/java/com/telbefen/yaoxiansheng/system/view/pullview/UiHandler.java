package com.telbefen.yaoxiansheng.system.view.pullview;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread handler of a pull list, used to post delayed tasks; it handles no messages.
 */
class UiHandler extends Handler {
    final PullToRefreshListView listView;

    UiHandler(PullToRefreshListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
