/*
 * The repeating progress step for AudioPlayer. It refreshes the display while playing and while
 * the seek bar is not pressed, then reposts itself every 500 ms until the player is null.
 */
package com.telbefen.yaoxiansheng.show.util;

class ProgressUpdater implements Runnable {
	final AudioPlayer owner;

	ProgressUpdater(AudioPlayer owner) {
		this.owner = owner;
	}

	public void run() {
		if (owner.player != null) {
			if (owner.player != null && owner.player.isPlaying()
					&& !owner.seekBar.isPressed())
				owner.updateProgress();
			owner.handler.postDelayed(this, 500);
		}
	}
}
