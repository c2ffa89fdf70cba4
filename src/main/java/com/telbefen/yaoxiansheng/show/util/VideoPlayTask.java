/*
 * Runs on AudioPlayer's pool to load a video into the shared player. It resets the player and sets
 * the music stream, the data source and the SurfaceView's holder as the display. It then prepares
 * synchronously on this worker thread before starting playback. Argument, state and I/O errors are
 * only logged.
 */
package com.telbefen.yaoxiansheng.show.util;

import android.media.AudioManager;
import android.util.Log;
import android.view.SurfaceView;

import java.io.IOException;

class VideoPlayTask implements Runnable {
	final AudioPlayer owner;
	final String path;
	final SurfaceView surfaceView;

	VideoPlayTask(AudioPlayer ap, String url, SurfaceView sv) {
		owner = ap;
		path = url;
		surfaceView = sv;
	}

	@Override
	public void run() {
		try {
			// reset returns the player to its idle state so that a new data source can be set.
			owner.player.reset();
			owner.player.setAudioStreamType(AudioManager.STREAM_MUSIC);

			owner.player.setDataSource(path);
			Log.d("play:", path);
			owner.player.setDisplay(surfaceView.getHolder());
			owner.player.prepare();

			owner.player.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
