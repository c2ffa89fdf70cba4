package com.telbefen.yaoxiansheng.show.activity;

/**
 * While the record button is held, copies the progress timer's count into the segment length
 * every 50 ms, so the length is current when the button is released.
 */
class RecordLengthRunnable implements Runnable {
    final SendBarRecordVideoActivity activity;

    RecordLengthRunnable(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.pressState == 1) {
            activity.segmentMillis = activity.elapsedMillis;
            activity.handler.postDelayed(this, 50);
        }
    }
}
