package com.telbefen.yaoxiansheng.system.view.pullview;

import android.os.Handler;

/**
 * Main-thread handler of a pull list, used to post delayed tasks; it handles no messages.
 */
class UiHandler extends Handler {
    final PullToRefreshListView listView;

    UiHandler(PullToRefreshListView listView) {
        this.listView = listView;
    }
}
