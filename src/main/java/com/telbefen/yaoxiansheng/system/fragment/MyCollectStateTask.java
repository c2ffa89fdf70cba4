/*
 * Background task that fetches the current user's unread messages from MessageDao off the main
 * thread, then shows MineFragment's message badge if at least one exists and hides it otherwise.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

class MyCollectStateTask extends BackgroundTask {
    final MineFragment fragment;

    MyCollectStateTask(MineFragment fragment, ExecutorService threadPoolExecutor) {
        super(threadPoolExecutor);
        this.fragment = fragment;
    }


    @Override
    protected void onPreExecute() {
    }


    @Override
    protected void onResult(Object result) {
        // The DAO result is cast to ArrayList; an empty list hides the badge.
        ArrayList unreadList = (ArrayList) result;
        if (unreadList.size() > 0) {
            fragment.setBadgeVisible(true);
        } else {
            fragment.setBadgeVisible(false);
        }
    }


    @Override
    protected Object doInBackground() {
        // The user id is read when the task runs, so it uses whoever is logged in at that moment.
        MessageDao dao = new MessageDao();
        return dao.getUnreadMessages(Tapplication.userInfo.getUserId());
    }
}
