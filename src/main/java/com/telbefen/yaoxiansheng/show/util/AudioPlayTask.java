package com.telbefen.yaoxiansheng.show.util;

import android.media.AudioManager;
import android.util.Log;

import java.io.IOException;

/**
 * Runs on the player's executor, so the blocking prepare does not hold up the caller. Playback
 * starts in AudioPlayer.onPrepared.
 */
class AudioPlayTask implements Runnable {
	final AudioPlayer owner;
	final String path;

	AudioPlayTask(AudioPlayer ap, String url) {
		owner = ap;
		path = url;
	}

	@Override
	public void run() {
		try {
			// reset returns the player to idle, so a new data source can be set after an earlier
			// one.
			owner.player.reset();
			owner.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			owner.player.setDataSource(path);
			Log.d("play:", path);
			owner.player.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
