/*
 * Receives MediaRecorder info events, such as a limit being reached, and takes no action on any of
 * them.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.media.MediaRecorder;

class RecordInfoListener implements MediaRecorder.OnInfoListener {

    final SendBarRecordVideoActivity activity;

    RecordInfoListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {

    }
}
