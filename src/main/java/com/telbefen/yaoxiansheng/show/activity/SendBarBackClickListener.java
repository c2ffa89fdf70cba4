/*
 * Back button handler for SendBarRecordVideoActivity. Without recorded items, it releases the
 * recorder before finishing the activity.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

class SendBarBackClickListener implements View.OnClickListener {

    final SendBarRecordVideoActivity activity;

    SendBarBackClickListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 已有录制内容时先提示确认退出
        if (activity.photoItems.size() > 0) {
                                activity.showExitConfirm();
        } else {
            activity.releaseRecorder();
            activity.finish();
        }
    }
}
