/*
 * Playback listener that enables the adapter's progress bar when playback starts, and disables it
 * and resets it to 0 when playback completes. It reads adapter.progressBar at the moment each
 * callback fires.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.show.util.PlaybackListener;

class ProgressCallback implements PlaybackListener {

    final ProgressSetupTask task;

    ProgressCallback(ProgressSetupTask task) {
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
