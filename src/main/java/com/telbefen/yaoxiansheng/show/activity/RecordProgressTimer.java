/*
 * Countdown timer behind SendBarRecordVideoActivity's recording progress bar. Each tick recomputes
 * elapsedMillis and widens the last ImageView in progressContainer to match, and onFinish does
 * nothing.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.LinearLayout;

class RecordProgressTimer extends CountDownTimer {

    final SendBarRecordVideoActivity activity;

    public RecordProgressTimer(SendBarRecordVideoActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Subtracting the time left from 30000 gives the time since start, and baseMillis is then
        // subtracted from that. For example, 18000 left with baseMillis 4000 gives 12000 - 4000 =
        // 8000.
        activity.elapsedMillis = (int) (30000 - millisUntilFinished) - activity.baseMillis;
        if (activity.baseMillis >0 && activity.baseMillis > 5000) {
        }
        if (activity.baseMillis == 0 && activity.elapsedMillis > 5000) {
        }
        if (activity.progressContainer.getChildCount() > 0) {
            ImageView progress = (ImageView) activity.progressContainer.getChildAt(activity.progressContainer.getChildCount()-1);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progress.getLayoutParams();
            // The width grows by barWidth/15 pixels per elapsed second, plus one. With barWidth
            // 300 and 8000 ms elapsed, that is 8 * 20 + 1 = 161.
            layoutParams.width = ((int)(activity.elapsedMillis/1000f * (activity.barWidth/15)) + 1);
            progress.setLayoutParams(layoutParams);
        }
    }
}
