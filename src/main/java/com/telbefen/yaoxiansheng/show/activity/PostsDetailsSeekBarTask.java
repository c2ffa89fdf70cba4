package com.telbefen.yaoxiansheng.show.activity;

import android.widget.SeekBar;

import com.telbefen.yaoxiansheng.show.util.AudioPlayer;

/**
 * Creates a disabled seek bar and an AudioPlayer given that bar and the activity's audioDuration
 * view. It then attaches PostsDetailsSeekBarCallback, which enables and resets the bar, and starts
 * playing the given url.
 */
class PostsDetailsSeekBarTask implements Runnable {

    final PostsDetailsActivity activity;

    final String url;

    PostsDetailsSeekBarTask(PostsDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.seekBar = new SeekBar(activity);
        activity.seekBar.setEnabled(false);

        activity.player = new AudioPlayer(activity.seekBar, activity.audioDuration);
        activity.player.setListener(new PostsDetailsSeekBarCallback(this));
        activity.player.play(url);
    }
}
