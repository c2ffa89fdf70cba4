/*
 * Runnable that hands its string to markTypeRead on a new MessageDao each run, so the meal message
 * screen can do that store write away from the caller's thread.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;

class MessageMealFetchRunnable implements Runnable {
    final MessageListMealActivity activity;
    final String value;

    MessageMealFetchRunnable(MessageListMealActivity messageListMealActivity, String str) {
        this.activity = messageListMealActivity;
        this.value = str;
    }

    @Override
    public void run() {
        new MessageDao().markTypeRead(this.value);
    }
}
