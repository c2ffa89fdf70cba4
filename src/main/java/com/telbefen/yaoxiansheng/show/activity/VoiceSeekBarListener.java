/*
 * Keeps TranscribeVoiceActivity's player and confirm button in step with the seek bar. Each
 * progress change maps the bar value to a target position and redraws the confirm button's percent
 * from the current play position. Releasing the bar seeks to the last target.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.widget.SeekBar;

class VoiceSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Target position in the player's duration units. onProgressChanged computes it and
     * onStopTrackingTouch applies it.
     */
    int seekPosition;
    final TranscribeVoiceActivity activity;

    VoiceSeekBarListener(TranscribeVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.player!=null&&activity.player.player!=null) {
            // Scales progress to the duration: progress 50 of max 100 with a duration of 8000
            // gives 4000.
            seekPosition = activity.player.player.getDuration() * progress / seekBar.getMax();
            int currProgress = activity.player.player.getCurrentPosition();
            int duration = activity.player.player.getDuration();
            if (duration > 0) {
                // With max 100, position 2000 of 8000 gives 25, so setPercent receives 0.25.
                float temp = currProgress * seekBar.getMax() / duration;
                //自定义view设置进度
                activity.confirmProgress.setPercent(temp/100);
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (null != activity.player.player) {
            activity.player.player.seekTo(seekPosition);
        }
    }
}
