/*
 * Plays audio from a URL, or video onto a SurfaceView, through one shared MediaPlayer that this
 * object owns. play and playVideo submit AudioPlayTask or VideoPlayTask to a background pool, and
 * each task gets this object and so drives the same player. When the player reports it is
 * prepared, onPrepared starts it, begins a 500 ms ProgressUpdater loop on the handler and notifies
 * the PlaybackListener. The loop refreshes the time label and seek bar through updateProgress.
 * release stops the loop, shuts the pool and frees the player, and a later play call rebuilds
 * both.
 */
package com.telbefen.yaoxiansheng.show.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.view.SurfaceView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayer implements OnBufferingUpdateListener,
		OnCompletionListener, OnPreparedListener {
	Runnable progressRunnable;
	private PlaybackListener listener;

	public MediaPlayer player = null;
	public int position = 0;
	/**
	 * Ten worker threads take setup tasks; every task works on the single shared player field.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(10);
	TimerTask progressTask = new ProgressTask(this);
	/**
	 * The Handler is bound to the looper of the thread that constructs this object, and progress
	 * updates run there. Because updateProgress touches views, construct the player on the UI
	 * thread.
	 */
	final Handler handler = new Handler();
	SeekBar seekBar;
	private TextView timeView;

	public AudioPlayer(SeekBar seekBar2, TextView timeView2) {
		seekBar = seekBar2;
		timeView = timeView2;
		initPlayer();
	}

	private void initPlayer() {
		try {
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnBufferingUpdateListener(this);
			player.setOnPreparedListener(this);
			player.setOnCompletionListener(this);
		} catch (Exception e) {
		}
	}

	private void startProgressUpdates() {
		progressRunnable = new ProgressUpdater(this);
		// A zero delay runs the first update on the next handler turn; ProgressUpdater then
		// reposts itself.
		handler.postDelayed(progressRunnable, 0);
	}

	public void updateProgress() {
		int currentPosition = player.getCurrentPosition();
		int total = player.getDuration();
		position = currentPosition;
		// The +1 ms rounds a position just short of a boundary up to it: 59999 becomes 60000,
		// which formats as 01:00 instead of 00:59.
		timeView.setText(TimeFormatter.formatDuration(currentPosition + 1));
		// A duration that is not positive would divide by zero. For example, position 30000 of
		// 120000 with a seek bar max of 100 sets progress 25.
		if (total > 0) {
			seekBar.setProgress((int) (currentPosition * seekBar.getMax()
					/ total));
		}
	}

	public void setListener(PlaybackListener listener2) {
		listener = listener2;
	}

	public void play(final String url) {
		if (player == null)
			initPlayer();
		// release shuts the pool down, so a play after release needs a fresh pool.
		if (executor.isShutdown())
			executor = Executors.newFixedThreadPool(10);
		executor.submit(new AudioPlayTask(this, url));
	}

	public void playVideo(final String url, final SurfaceView sv) {
		if (player == null)
			initPlayer();
		if (executor.isShutdown())
			executor = Executors.newFixedThreadPool(10);
		executor.submit(new VideoPlayTask(this, url, sv));
	}

	public void release() {
		// Removing the callback and then nulling the player ends the loop. ProgressUpdater reposts
		// only while player is non-null.
		handler.removeCallbacks(progressRunnable);
		executor.shutdown();
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The listener hears of completion before the player is stopped.
		if (listener != null)
			listener.onPlaybackCompleted();
		player.stop();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		startProgressUpdates();
		if (listener != null)
			listener.onPlaybackStarted();
	}

}
