/*
 * AudioRecorder drives its own Handler with numbered messages. start creates the file and
 * recorder, then sends message 0 through HandlerUtil. RecorderHandler answers it with a first
 * listener update and schedules RecorderTick, which reports state 1 and reschedules itself. stop
 * frees the recorder and sends message 2, which produces the final update and cancels the tick.
 * isRecording guards both calls, so a repeated start or stop returns at once.
 */
package com.telbefen.yaoxiansheng.show.util;

import android.media.MediaRecorder;
import android.os.Handler;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

import java.io.File;
import java.io.IOException;

/**
 * Records AMR-NB audio from the microphone into userAudioDir plus a timestamp name, and reports
 * progress to RecorderListener every 100 ms.
 */
public class AudioRecorder {
	/**
	 * This holds an exponential moving average of the amplitude, updated each time
	 * getAveragedAmplitude is called.
	 */
	private double smoothedAmplitude = 0;
	private long startTime;
	private long stopTime;
	private MediaRecorder recorder;
	String fileName;
	long duration = 0;
	private long elapsed = 0;
	private boolean isRecording = false;
	/**
	 * isStarted returns this value. It starts true, becomes false when recorder.start throws, and
	 * is reset to true after a successful start.
	 */
	private boolean noRecorder = true;
	RecorderListener listener;

	public void start() {
		if (isRecording)
			return;
		startTime = System.currentTimeMillis();
		stopTime = -1;
		// The name is the millisecond timestamp plus ".t". fileName is set before the file exists,
		// so it keeps the new name even if start fails.
		fileName = System.currentTimeMillis() + ".t";

		// The directory string is joined directly to the name, so it has to end with a path
		// separator.
		File f = new File(Tapplication.userAudioDir + fileName);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
				// If the file cannot be created, nothing is recorded and isRecording stays false.
				return;
			}
		}
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(Tapplication.userAudioDir
				+ fileName);

		try {
			// A failed prepare is only logged; whether recording succeeds is decided by the start
			// call below.
			recorder.prepare();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			recorder.start();
		} catch (Exception e2) {
			e2.printStackTrace();
			recorder.release();
			recorder = null;
			noRecorder = false;
			return;
		}
		noRecorder = true;
		HandlerUtil.sendMessage(handler, 0);
		isRecording = true;
	}

	Handler handler = new RecorderHandler(this);

	/**
	 * 录音计时器，每100毫秒回调一次
	 */
	Runnable tickRunnable = new RecorderTick(this);

	
	public void setListener(RecorderListener listener2) {
		listener = listener2;
	}

	
	public void stop() {
		if (!isRecording) {
			return;
		}
		stopTime = System.currentTimeMillis();
		// The stop time minus the start time is kept in elapsed, but getDuration does not read it.
		elapsed = stopTime - startTime;
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				recorder.release();
				recorder = null;
				isRecording = false;
			}
		}
		// These resets also cover the case where recorder was already null.
		recorder = null;
		isRecording = false;
		HandlerUtil.sendMessage(handler, 2);
	}

	public String getFileName() {
		return fileName;
	}

	public long getDuration() {
		// getDuration measures the time from now back to the start, minus 1000 ms, and clamps the
		// result at 0. For example, 2500 ms after start gives 1500, and 600 ms gives 0.
		if (System.currentTimeMillis() - startTime - 1000 < 0)
			duration = 0;
		else
			duration = System.currentTimeMillis() - startTime - 1000;

		return duration;
	}

	public boolean isStarted() {
		return noRecorder;
	}

	public double getAmplitude() {
		if (recorder != null) {
			// MediaRecorder reports its peak amplitude since the previous call. Dividing by 3000
			// scales the maximum of 32767 to about 10.9.
			return (recorder.getMaxAmplitude() / 3000.);
		} else
			return 0;

	}

	public double getAveragedAmplitude() {
		// The newest reading gets weight 0.6. For example, a previous value of 1.0 and a new
		// reading of 2.0 give 1.6.
		smoothedAmplitude = 0.6 * getAmplitude() + 0.4 * smoothedAmplitude;
		return smoothedAmplitude;
	}
}
