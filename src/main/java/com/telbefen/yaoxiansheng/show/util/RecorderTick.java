/*
 * Each run sends a state-1 update with the current amplitude and duration, then reposts itself 100
 * ms later.
 */
package com.telbefen.yaoxiansheng.show.util;

class RecorderTick implements Runnable {
	final AudioRecorder owner;
	
	RecorderTick(AudioRecorder owner){
		this.owner=owner;
	}
	public void run() {
		owner.listener.onRecordUpdate(1, owner.fileName,
				owner.getAveragedAmplitude(), owner.getDuration());
		owner.handler.postDelayed(owner.tickRunnable, 100);
	}
}
