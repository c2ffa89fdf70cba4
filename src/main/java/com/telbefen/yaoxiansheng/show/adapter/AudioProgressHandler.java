/*
 * Receives a finished download on the handler's thread. It reads the row position from what and
 * the file path from obj, then passes both to the adapter's updateTimeText together with the
 * holder's duration label.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.os.Handler;
import android.os.Message;

class AudioProgressHandler extends Handler {
    final AudioHolder holder;

    AudioProgressHandler(AudioHolder holder) {
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        int position = msg.what;
        String filePath = (String) msg.obj;

        holder.adapter.updateTimeText(filePath, position, holder.durationText);
    }
}
