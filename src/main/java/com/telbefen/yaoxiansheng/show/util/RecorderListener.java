package com.telbefen.yaoxiansheng.show.util;

/**
 * Passed to AudioRecorder.setListener to follow recording progress.
 */
public interface RecorderListener {
	/**
	 * 录制时的回调，作为参数传到AudioRecorder里
	 *
	 * @param state
	 *            0开始录制，1录制中，2录制结束
	 * @param filePath
	 *            文件名
	 * @param amplitude
	 *            振幅
	 * @param elapsedTime
	 *            已录制时长
	 */
	void onRecordUpdate(int state, String filePath, double amplitude,
			long elapsedTime);
}
