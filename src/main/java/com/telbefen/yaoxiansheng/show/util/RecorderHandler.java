/*
 * Runs AudioRecorder's state messages on the handler's thread. Message 0 sends a start update and
 * schedules the 100 ms tick, message 1 only schedules the tick, and message 2 sends the final
 * update and cancels pending ticks.
 */
package com.telbefen.yaoxiansheng.show.util;

import android.os.Handler;
import android.os.Message;

class RecorderHandler extends Handler{
	final AudioRecorder owner;
	
	RecorderHandler(AudioRecorder owner){
		this.owner=owner;
	}
	public void handleMessage(Message msg) {
		// Without a listener, every message is dropped, so the tick loop is never scheduled.
		if (owner.listener == null) {
			return;
		}
		switch (msg.what) {
		case 0:// 开始录制
			owner.listener.onRecordUpdate(0, owner.fileName,
					owner.getAveragedAmplitude(), owner.getDuration());
			owner.handler.postDelayed(owner.tickRunnable, 100);
			break;
		case 1:// 录制中
			owner.handler.postDelayed(owner.tickRunnable, 100);
			break;
		case 2:// 停止录制
			owner.listener.onRecordUpdate(2, owner.fileName,
					owner.getAveragedAmplitude(), owner.getDuration());
			owner.handler.removeCallbacks(owner.tickRunnable);
			break;
		default:
			break;
		}
	}
}
