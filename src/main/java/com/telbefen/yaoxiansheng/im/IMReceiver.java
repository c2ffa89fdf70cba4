/*
 * Turns three broadcast actions into IMService calls. Logout disconnects and stops the service. A
 * send request passes the MealChatBean's group, text, type and time to sendGroupMessage. A join
 * request joins the given meal id's group.
 */
package com.telbefen.yaoxiansheng.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telbefen.yaoxiansheng.meal.model.MealChatBean;

/**
 * 接收聊天相关广播
 */
class IMReceiver extends BroadcastReceiver {
    final IMService service;

    IMReceiver(IMService service) {
        this.service=service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                "com.tentinet.telbefen.login_out")) {
            // When xmppManager is null, the service is not stopped either.
            if (service.xmppManager != null) {
                service.xmppManager.disconnect();
                service.stopSelf();
            }
        } else if (("com.tentinet.telbefen.send_group_message").equals(intent
                .getAction())) {
            if (intent != null && intent.getExtras() != null) {
                // The bean is read under the "mealchatbean" key, the same key IMService uses when
                // it broadcasts received messages.
                MealChatBean mealChat = (MealChatBean) intent.getExtras()
                        .getSerializable("mealchatbean");
                service.sendGroupMessage(mealChat.getChatObjectId(), mealChat.getMessage(), mealChat.getMessageType(), mealChat.getSendTime());
            }
        } else if ("com.tentinet.telbefen.join_group".equals(intent.getAction())) {
            if (intent != null && intent.getExtras() != null) {
                String mealid = intent.getExtras().getString("mealid");
                // false is a first join, so the server's default room history is requested. This
                // differs from the history-free rejoin after a reconnect.
                service.joinGroup(mealid, false);
            }
        }
    }
}
