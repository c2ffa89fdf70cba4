/*
 * Runs on the handler's thread. It treats msg.what as the item position and msg.obj as a String
 * file path, then hands both to the data source with the duration view.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    final DurationHolder host;

    MessageHandler(DurationHolder host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int position = msg.what;
        String path = (String) msg.obj;
        host.dataSource.updateTime(path, position, host.durationText);
    }
}
