/*
 * Turns press-and-hold on the record button into recording segments. The running total is tracked
 * in recordedMillis against a 30-second cap and a 5-second minimum for submitting. Each press
 * starts a segment and a progress timer, and each release adds the segment's length to the total
 * before closing the segment.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.R;

/**
 * Pressing and holding records a segment; releasing or a cancelled touch ends it.
 */
class RecordTouchListener implements View.OnTouchListener {

    final SendBarRecordVideoActivity activity;

    RecordTouchListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.hintView.setVisibility(View.GONE);
                // If the previous segment was marked, the container's second-to-last child is set
                // back to dark gray as a new press begins.
                if(activity.lastSegmentMarked){
                    ImageView previousSegment = (ImageView) activity.segmentContainer.
                            getChildAt(activity.segmentContainer.getChildCount() - 2);
                    previousSegment.setBackgroundColor(
                            activity.getResources().getColor(R.color.dark_gray));
                }
                activity.pressState = 1;
                activity.startSegment();
                // At most 30 seconds can be recorded in total
                activity.progressTimer = new RecordProgressTimer(
                        activity, 30000 - activity.recordedMillis,
                        50L);
                activity.progressTimer.start();
                activity.onRecordingStarted();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The just-ended segment's length is added to the total. Example: 3000 + 2500 =
                // 5500 reaches 5000, so submit is enabled.
                activity.recordedMillis += activity.segmentMillis;
                if(activity.recordedMillis >= 5000){
                    activity.canSubmit = true;
                }
                // The timer is cancelled first so no more progress ticks arrive while the segment
                // is stopped and closed.
                activity.progressTimer.cancel();
                activity.stopSegment();
                activity.finishSegment();
                break;
        }
        // Returning false leaves the event unconsumed by this listener.
        return false;
    }
}
