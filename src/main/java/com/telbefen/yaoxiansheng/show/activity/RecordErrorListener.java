/*
 * Forwards any MediaRecorder error to the recording activity's handleRecordError, ignoring the
 * what and extra codes that identify the error.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.media.MediaRecorder;

class RecordErrorListener implements MediaRecorder.OnErrorListener {
    final SendBarRecordVideoActivity activity;

    RecordErrorListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        activity.handleRecordError();
    }
}
