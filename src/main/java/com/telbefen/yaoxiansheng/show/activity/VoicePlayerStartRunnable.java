/*
 * Builds a new SeekBar and AudioPlayer for TranscribeVoiceActivity, replacing its seekBar and
 * player fields, and starts playing url.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.widget.SeekBar;

import com.telbefen.yaoxiansheng.show.util.AudioPlayer;

class VoicePlayerStartRunnable implements Runnable {

    final TranscribeVoiceActivity activity;
    final String url;

    VoicePlayerStartRunnable(TranscribeVoiceActivity activity, String url) {
        this.activity = activity;
        this.url=url;
    }

    @Override
    public void run() {
        activity.seekBar = new SeekBar(activity);
        activity.seekBar.setOnSeekBarChangeListener(new VoiceSeekBarListener(activity));
        // The bar starts disabled, and VoicePlaybackListener enables it once playback starts.
        activity.seekBar.setEnabled(false);
        activity.player = new AudioPlayer(activity.seekBar, activity.statusView);  //创建播放
        activity.player.setListener(new VoicePlaybackListener(this));
        activity.player.play(url);
    }
}
