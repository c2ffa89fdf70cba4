/*
 * A Handler tied to a ScrollPickerView; handleMessage runs the base handling and then returns for
 * every message, as no what value has its own case.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.os.Handler;
import android.os.Message;

class ScrollPickerHandler extends Handler {
    final ScrollPickerView picker;

    ScrollPickerHandler(ScrollPickerView scrollPickerView) {
        super();
        picker = scrollPickerView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default:
                return;

        }
    }
}
