/*
 * Handles recorder updates for TranscribeVoiceActivity; codes other than 1 and 2 are ignored. Code
 * 1 refreshes the elapsed time text and the spring progress, and stops recording once the
 * formatted duration reads 60. Code 2 resets the screen when the recording lasted under 1000 ms.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.Gravity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.util.RecorderListener;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class VoiceRecordProgressListener implements RecorderListener {

    final TranscribeVoiceActivity activity;

    VoiceRecordProgressListener(TranscribeVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordUpdate(int what, String whatString, double db, long timeDelta) {
        switch (what) {
            case 1:
                // 录音中
                // 更新UI状态
                activity.statusView.setText(TimeUtils.formatMillis(activity.recorder.getDuration(), "mm:ss"));
                // The duration is in milliseconds, so dividing by 1000 gives whole seconds; 4500
                // ms gives 4.
                activity.springProgress.setCurrent(activity.recorder.getDuration() / 1000L);
                Logger.debug("time======>",TimeUtils.formatDuration(activity.recorder.getDuration() + ""));
                // The check is an equality test, so recording stops only on a tick whose formatted
                // duration is exactly 60.
                if (Integer.valueOf(TimeUtils.formatDuration(activity.recorder.getDuration() + ""))==60) {
                    // description stores the duration in whole seconds as text; 60000 ms becomes
                    // "60".
                    activity.description = activity.recorder.getDuration()/1000+"";
                    activity.stopRecording();
                }

                break;
            case 2:
                // 录音时间过短时重置为录音前状态
                if (activity.recorder.getDuration()<1000) {
                    ToastUtils.showToast(activity, activity.getString(R.string.voice_dspeak_too_short), Gravity.CENTER, 0, 0);
                    activity.recordProgress.setBackgroundResource(R.drawable.icon_show_show_record);
                    activity.recordState = 0;
                    activity.setControlsVisible(false);
                    // One second later, VoiceRecordResetRunnable puts the start prompt back into
                    // the status text.
                    activity.uiHandler.postDelayed(new VoiceRecordResetRunnable(this), 1000L);

                }

                break;
            default:
                break;
        }
    }
}
