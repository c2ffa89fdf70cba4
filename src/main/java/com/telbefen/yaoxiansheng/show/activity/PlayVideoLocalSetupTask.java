package com.telbefen.yaoxiansheng.show.activity;

import android.view.SurfaceHolder;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.show.util.AudioPlayer;

/**
 * Builds the local video screen's controls: a disabled seek bar wired to
 * PlayVideoLocalSeekListener, an AudioPlayer given that seek bar and a new TextView, the playback
 * callback, and a surface callback. The seek bar stays disabled until the player reports a start
 * through PlayVideoLocalControllerCallback.
 */
class PlayVideoLocalSetupTask implements Runnable {

    final PlayVideoLocalActivity activity;

    PlayVideoLocalSetupTask(PlayVideoLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.seekBar = new SeekBar(activity);
        activity.seekBar.setEnabled(false);
        activity.seekBar.setOnSeekBarChangeListener(new PlayVideoLocalSeekListener(activity));

        activity.player = new AudioPlayer(activity.seekBar, new TextView(activity));
        activity.player.setListener(new PlayVideoLocalControllerCallback(this));

        activity.surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        activity.surfaceView.getHolder().addCallback(new PlayVideoLocalSurfaceCallback(this));
    }
}
