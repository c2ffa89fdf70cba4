/*
 * Runs on the UI thread, posted by PostListAdapter.updateTime, to start one playback. It gives the
 * adapter a new disabled SeekBar and a new AudioPlayer tied to that bar and the row's time view,
 * then plays.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.widget.SeekBar;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.show.util.AudioPlayer;

class ProgressSetupTask implements Runnable {

    final PostListAdapter adapter;

    final TextView timeView;

    final String title;

    ProgressSetupTask(PostListAdapter adapter, TextView timeView, String title) {
        this.adapter = adapter;
        this.timeView = timeView;
        this.title = title;
    }

    @Override
    public void run() {
        adapter.progressBar = new SeekBar(adapter.context);
        adapter.progressBar.setEnabled(false);
        adapter.loader = new AudioPlayer(adapter.progressBar, timeView);
        adapter.loader.setListener(new ProgressCallback(this));
        // title holds the url that updateTime received, and that url is what play gets.
        adapter.loader.play(title);
    }
}
