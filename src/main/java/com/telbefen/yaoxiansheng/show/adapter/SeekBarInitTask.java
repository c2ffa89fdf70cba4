/*
 * Replaces the adapter's shared seek bar and audio player with new ones bound to the given time
 * label. It then attaches a PlayerStateListener and starts playing the given audio URL.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.widget.SeekBar;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.show.util.AudioPlayer;

class SeekBarInitTask implements Runnable {
    final ShowAdapter adapter;
    final TextView timeView;
    final String audioUrl;

    SeekBarInitTask(ShowAdapter adapter, TextView timeView, String audioUrl) {
        this.adapter = adapter;
        this.timeView = timeView;
        this.audioUrl = audioUrl;
    }

    @Override
    public void run() {
        adapter.progressBar = new SeekBar(adapter.context);
        // The bar starts disabled, and PlayerStateListener enables it once playback starts.
        adapter.progressBar.setEnabled(false);
        adapter.audioController = new AudioPlayer(adapter.progressBar, timeView);
        adapter.audioController.setListener(new PlayerStateListener(this));
        adapter.audioController.play(audioUrl);
    }
}
