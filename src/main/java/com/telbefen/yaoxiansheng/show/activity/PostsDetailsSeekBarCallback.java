package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.show.util.PlaybackListener;

/**
 * Keeps the audio seek bar's enabled state in step with playback: it is enabled once playback
 * starts, then disabled and reset to zero when playback completes.
 */
class PostsDetailsSeekBarCallback implements PlaybackListener {

    final PostsDetailsSeekBarTask parent;

    PostsDetailsSeekBarCallback(PostsDetailsSeekBarTask parent) {
        this.parent = parent;
    }

    @Override
    public void onPlaybackStarted() {
        parent.activity.seekBar.setEnabled(true);
    }

    @Override
    public void onPlaybackCompleted() {
        parent.activity.seekBar.setEnabled(false);
        parent.activity.seekBar.setProgress(0);
    }
}
