package com.telbefen.yaoxiansheng.show.util;

/**
 * Callbacks that AudioPlayer fires when prepared playback starts and when it completes.
 */
public interface PlaybackListener {
	public void onPlaybackStarted();
	public void onPlaybackCompleted();
}
