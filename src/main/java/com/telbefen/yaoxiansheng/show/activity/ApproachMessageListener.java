package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.protruly.ndk.cutemobile.MessageListener;

class ApproachMessageListener implements MessageListener {

    final ApproachInteractActivity activity;

    ApproachMessageListener(ApproachInteractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(int code, int extra, String message) {
        Logger.debug("provider==================>"+activity.provider);

        // Only the first message acts; cancelled stays true afterwards, so later messages are
        // ignored.
        if (!activity.cancelled) {
            activity.messageCount = 0;
            activity.cancelled = true;
            HandlerUtil.sendMessage(activity.cancelHandler, 0);
        }
    }
}
