/*
 * Restarts the activity's video view each time playback completes, so the network video loops
 * until the activity ends.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.media.MediaPlayer;

class PlayNetVideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final PlayNetVideoActivity activity;

    PlayNetVideoCompletionListener(PlayNetVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.videoView.start();
    }
}
