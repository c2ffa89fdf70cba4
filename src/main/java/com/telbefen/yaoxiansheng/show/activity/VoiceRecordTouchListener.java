/*
 * Press-and-hold recording control for TranscribeVoiceActivity, driven by recordState. A press
 * while idle (0) clears the old text and path, starts the recorder and moves the state to 1. A
 * release while recording (1) stores the duration in seconds, stops recording and shows the play
 * button in place of the record button. Other states and actions are ignored.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class VoiceRecordTouchListener implements View.OnTouchListener {

    final TranscribeVoiceActivity activity;

    VoiceRecordTouchListener(TranscribeVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (activity.recordState == 0) {
                    // 开始录音记录
                    activity.recordProgress.setBackgroundResource(R.drawable.icon_show_show_record);
                    activity.statusView.setText("");
                    activity.recordedPath = "";
                    activity.recorder.start();
                    // The state moves to 1 even when the recorder failed to start, so the next
                    // release still runs the stop path.
                    activity.recordState = 1;
                    if (!activity.recorder.isStarted()) {
                        // The toast is placed the title bar's height plus 20 dp down from the top.
                        ToastUtils.showToast(activity, activity.getString(R.string.error_no_storage_space), Gravity.TOP, 0, activity.titleView.getHeight() + DensityUtil.dipToPx(activity, 20f));
                    }
                    activity.setControlsVisible(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activity.recordState == 1) {
                    // 停止录音
                    activity.description = activity.recorder.getDuration()/1000+"";
                    activity.stopRecording();
                    activity.confirmProgress.setVisibility(View.VISIBLE);
                    activity.recordProgress.setVisibility(View.GONE);
                    activity.confirmProgress.setBackgroundResource(R.drawable.icon_show_show_play_n);
                }
        }
        // Returning false leaves the event to the view's own onTouchEvent as well.
        return false;
    }
}
