/*
 * Keeps the adapter's shared seek bar in step with playback. The bar is enabled when playback
 * starts, then disabled and reset to 0 when it completes, and it is reached through the
 * SeekBarInitTask that created this listener.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.show.util.PlaybackListener;

class PlayerStateListener implements PlaybackListener {
    final SeekBarInitTask task;

    PlayerStateListener(SeekBarInitTask task) {
        this.task = task;
    }

    @Override
    public void onPlaybackStarted() {
        task.adapter.progressBar.setEnabled(true);
    }

    @Override
    public void onPlaybackCompleted() {
        task.adapter.progressBar.setEnabled(false);
        task.adapter.progressBar.setProgress(0);
    }
}
