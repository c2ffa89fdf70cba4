/*
 * Calls markTypeRead with the stored type on a fresh MessageDao each time run is called, on
 * whatever thread runs it.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;

class MessageRunnable implements Runnable {
    final MyMessageActivity activity;
    final String type;

    MessageRunnable(MyMessageActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        MessageDao messageDao=new MessageDao();
        messageDao.markTypeRead(type);
    }
}
