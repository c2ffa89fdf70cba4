/*
 * Runnable that passes its string to MessageDao.markTypeRead on a fresh DAO each time it runs, so
 * the caller can move that store write to another thread.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;

class MessageCouponFetchRunnable implements Runnable {
    final MessageListCouponActivity activity;
    final String value;

    MessageCouponFetchRunnable(MessageListCouponActivity messageListCouponActivity, String str) {
        this.activity = messageListCouponActivity;
        this.value = str;
    }

    @Override
    public void run() {
        new MessageDao().markTypeRead(this.value);
    }
}
