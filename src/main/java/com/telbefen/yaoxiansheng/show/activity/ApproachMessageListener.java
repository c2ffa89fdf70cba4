/*
 * Reacts to a MessageListener callback for ApproachInteractActivity by logging its provider,
 * zeroing takeCountdown, setting isSyntony and sending message 0 to cancelHandler. The code, extra
 * and message arguments are not read.
 */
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

        // Only the first message acts; isSyntony stays true afterwards, so later messages are
        // ignored.
        if (!activity.isSyntony) {
            activity.takeCountdown = 0;
            activity.isSyntony = true;
            HandlerUtil.sendMessage(activity.cancelHandler, 0);
        }
    }
}
