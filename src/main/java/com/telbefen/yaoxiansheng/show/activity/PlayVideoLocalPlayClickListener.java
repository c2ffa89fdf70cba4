package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

class PlayVideoLocalPlayClickListener implements View.OnClickListener {

    final PlayVideoLocalActivity activity;

    PlayVideoLocalPlayClickListener(PlayVideoLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // seekEnabled acts as the playing flag: false means start playback, true means stop it.
        if (!activity.seekEnabled) {
            activity.seekEnabled = true;

            activity.startPlayback();

            activity.progressView.setImageResource(2130903191);
        } else {
            activity.seekEnabled = false;

            activity.progressView.setImageResource(2130903194);

            // The position is saved only while playing, and before release, so the surface
            // callback can seek back to it.
            if (activity.player.player != null && activity.player.player.isPlaying()) {
                activity.playPosition = activity.player.player.getCurrentPosition();

                activity.player.release();
            }
        }
    }
}
