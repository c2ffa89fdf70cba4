/*
 * Maps seek bar changes to positions in the local player and mirrors playback progress into the
 * activity's progress view.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.widget.SeekBar;

class PlayVideoLocalSeekListener implements SeekBar.OnSeekBarChangeListener {

    final PlayVideoLocalActivity activity;

    /**
     * Target position in milliseconds, recomputed on every progress change and applied only when
     * the user lets go of the bar.
     */
    int seekPosition;

    PlayVideoLocalSeekListener(PlayVideoLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.player == null || activity.player.player == null) {
            return;
        }

        // Integer math: for example, a duration of 60000, progress 25 and max 100 give 15000.
        seekPosition = activity.player.player.getDuration() * progress / seekBar.getMax();

        int position = activity.player.player.getCurrentPosition();
        int duration = activity.player.player.getDuration();

        // A duration of 0 or less means it is not known yet, so the progress view is left as it is.
        if (duration <= 0) {
            return;
        }

        // The division is done in integers before the result is widened. For example, position
        // 30000, max 100 and duration 60000 give 50, so the view gets 0.5.
        float pos = position * seekBar.getMax() / duration;

        activity.progressView.setPercent(pos / 100.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.player.player != null) {
            activity.player.player.seekTo(seekPosition);
        }
    }
}
