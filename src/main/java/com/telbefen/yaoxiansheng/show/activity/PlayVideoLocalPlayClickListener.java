/*
 * Toggles local video playback from one button, using the activity's seekEnabled flag as the
 * playing state and swapping the icon between play and pause.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.view.View;

class PlayVideoLocalPlayClickListener implements View.OnClickListener {

    final PlayVideoLocalActivity activity;

    PlayVideoLocalPlayClickListener(PlayVideoLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When the flag is clear, playback starts. Otherwise the flag is cleared first, and the
        // player is released only if one exists and is playing.
        if (!activity.seekEnabled) {
            activity.seekEnabled = true;

            activity.startPlayback();

            activity.progressView.setImageResource(R.mipmap.icon_voice_pause);
        } else {
            activity.seekEnabled = false;

            activity.progressView.setImageResource(R.mipmap.icon_voice_play);

            // The position is saved only while playing, and before release, so the next start
            // can seek back to it.
            if (activity.player.player != null && activity.player.player.isPlaying()) {
                activity.playPosition = activity.player.player.getCurrentPosition();

                activity.player.release();
            }
        }
    }
}
