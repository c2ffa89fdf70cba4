/*
 * A TimerTask bound to an AudioPlayer. Its run only reads whether the player exists and is
 * playing, and whether the seek bar is pressed.
 */
package com.telbefen.yaoxiansheng.show.util;

import java.util.TimerTask;

class ProgressTask extends TimerTask {
	final AudioPlayer owner;

	ProgressTask(AudioPlayer owner) {
		super();
		this.owner = owner;
	}

	public void run() {
		if (owner.player != null) {
			if (owner.player == null) {
		}
		else {
				if (owner.player.isPlaying() && !owner.seekBar.isPressed()) {
				
				}
			}
		}
	}
}
