/*
 * Loads the newest message of one type for the current user through MessageDao in doInBackground,
 * then fills the matching row of MyMessageActivity in onResult. The type string selects the row:
 * "1" is system, "2" is meal, "3" is notice and "4" is coupon.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;

import java.util.concurrent.ExecutorService;

class MessageLoadTask extends BackgroundTask {
    final MyMessageActivity activity;
    final String type;

    MessageLoadTask(MyMessageActivity activity, ExecutorService executorService, String type) {
        super(executorService);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected Object doInBackground() {
        // The user id is read from Tapplication.userInfo when the task body runs, not when the
        // task is constructed.
        return new MessageDao().getLatestMessage(Tapplication.userInfo.getUserId(), this.type);
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onResult(Object result) {
        MessageBean messageBean = (MessageBean) result;
        if (messageBean != null) {
            activity.showMessage(messageBean);
        } else {
            // Integer.valueOf throws NumberFormatException for a non-numeric type, and numbers
            // outside 1 to 4 leave every row unchanged. When there is no message, the row shows
            // R.string.none and its time text is cleared.
            switch (Integer.valueOf(type)) {
                case 1:
                    activity.systemContentText.setText(activity.getString(R.string.none));
                    activity.systemTimeText.setText("");
                    break;
                case 2:
                    activity.mealContentText.setText(activity.getString(R.string.none));
                    activity.mealTimeText.setText("");
                    break;
                case 3:
                    activity.noticeContentText.setText(activity.getString(R.string.none));
                    activity.noticeTimeText.setText("");
                    break;
                case 4:
                    activity.couponContentText.setText(activity.getString(R.string.none));
                    activity.couponTimeText.setText("");
                    break;
            }
        }
    }
}
