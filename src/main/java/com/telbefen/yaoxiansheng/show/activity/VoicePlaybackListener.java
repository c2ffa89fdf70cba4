/*
 * Playback listener that VoicePlayerStartRunnable creates for TranscribeVoiceActivity. The seek
 * bar is enabled when playback starts. Completion disables it, resets it to zero, sets recordState
 * to 2, and puts the confirm button back to its play icon at zero percent.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.util.PlaybackListener;

class VoicePlaybackListener implements PlaybackListener {

    final VoicePlayerStartRunnable owner;

    VoicePlaybackListener(VoicePlayerStartRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onPlaybackStarted() {
        // 播放开始
        owner.activity.seekBar.setEnabled(true);
    }

    @Override
    public void onPlaybackCompleted() {
        // 播放结束
        owner.activity.seekBar.setEnabled(false);
        owner.activity.seekBar.setProgress(0);
        owner.activity.recordState = 2;
        owner.activity.confirmProgress.setPercent(0.0F);
        owner.activity.confirmProgress.setBackgroundResource(R.drawable.icon_show_show_play_n);
    }
}
