/*
 * Reacts to the local player starting and completing, for PlayVideoLocalActivity, which it reaches
 * through the setup task that created it. A start enables seeking and resumes any saved position;
 * completion returns the screen to its idle state.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.view.View;

import com.telbefen.yaoxiansheng.show.util.PlaybackListener;
import com.telbefen.yaoxiansheng.system.util.VideoUtils;

class PlayVideoLocalControllerCallback implements PlaybackListener {

    final PlayVideoLocalSetupTask parent;

    PlayVideoLocalControllerCallback(PlayVideoLocalSetupTask parent) {
        this.parent = parent;
    }

    @Override
    public void onPlaybackStarted() {
        parent.activity.seekBar.setEnabled(true);
        // A position saved when playback was stopped is taken up once the new player is prepared.
        if (parent.activity.playPosition > 0) {
            parent.activity.player.player.seekTo(parent.activity.playPosition);
            parent.activity.playPosition = 0;
        }
    }

    @Override
    public void onPlaybackCompleted() {
        // Clearing seekEnabled makes the next play click start playback again, and the surface is
        // hidden behind a cover frame taken from the local video file.
        parent.activity.seekBar.setEnabled(false);
        parent.activity.seekBar.setProgress(0);
        parent.activity.seekEnabled = false;

        parent.activity.progressView.setPercent(0.0f);
        parent.activity.progressView.setImageResource(R.mipmap.icon_voice_play);
        parent.activity.coverView.setVisibility(View.VISIBLE);
        parent.activity.surfaceView.setVisibility(View.GONE);
        parent.activity.coverView.setImageBitmap(VideoUtils.extractFrame(parent.activity.videoPath));
    }
}
