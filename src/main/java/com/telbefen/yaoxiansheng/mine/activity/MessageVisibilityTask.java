/*
 * Queries MessageDao in doInBackground for the current user's unread messages of one type. In
 * onResult it shows that type's icon on MyMessageActivity when the list is non-empty and hides the
 * icon otherwise. Types "1" to "4" map to the system, meal, notice and coupon icons.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

class MessageVisibilityTask extends BackgroundTask {
    final MyMessageActivity activity;
    final String type;

    MessageVisibilityTask(MyMessageActivity activity, ExecutorService executorService, String type) {
        super(executorService);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected Object doInBackground() {
        return new MessageDao().getUnreadMessagesByType(Tapplication.userInfo.getUserId(), type);

    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onResult(Object result) {
        ArrayList messageBeans = (ArrayList) result;
        // A single unread message is enough to set VISIBLE. With none the icon is set to
        // INVISIBLE, which keeps its layout space so the row does not shift.
        if (messageBeans.size() > 0) {
            // Both switches parse type the same way: a non-numeric value throws
            // NumberFormatException, and a number outside 1 to 4 changes no icon.
            switch (Integer.valueOf(type)) {
                case 1:
                    activity.systemIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    activity.mealIcon.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    activity.noticeIcon.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    activity.couponIcon.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (Integer.valueOf(type)) {
                case 1:
                    activity.systemIcon.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    activity.mealIcon.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    activity.noticeIcon.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    activity.couponIcon.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
