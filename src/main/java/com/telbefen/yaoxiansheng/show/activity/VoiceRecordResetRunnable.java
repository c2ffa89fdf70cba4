/*
 * Posted with a one second delay after a too-short recording, it sets TranscribeVoiceActivity's
 * status text back to the voice_record_start string.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

class VoiceRecordResetRunnable implements Runnable {

    final VoiceRecordProgressListener listener;

    VoiceRecordResetRunnable(VoiceRecordProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.statusView.setText(R.string.voice_record_start);
    }
}
