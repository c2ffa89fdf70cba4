/*
 * Undoes the last recorded segment. It removes the last two views from the segment container,
 * deletes the newest segment's file, subtracts its length from recordedMillis and drops it from
 * the list. Submitting is disabled below 5000 ms, and once no segments remain the undo and submit
 * controls hide and the hint returns.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import java.io.File;

class RecordUndoClickListener implements View.OnClickListener {

    final SendBarRecordVideoActivity activity;

    RecordUndoClickListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing the flag stops the next press from recolouring the container's second-to-last
        // child, since the strip has just been shortened.
        activity.lastSegmentMarked = false;
        if(activity.segmentContainer.getChildCount() > 1){
            activity.segmentContainer.removeViewAt(
                    activity.segmentContainer.getChildCount() - 1);
            activity.segmentContainer.removeViewAt(
                    activity.segmentContainer.getChildCount() - 1);
        }
        if(activity.segments.size() > 0){
            for(int index = 0; index<activity.segments.size(); index++){
                File child = new File(activity.segments.get(activity.segments.size()-1).getPath());
                if(child.exists()){
                    child.delete();
                }
            }
            // The segment's getWidth value is subtracted from the total, so it is in the same
            // units as recordedMillis. Example: a 6000 total minus a 2000 segment leaves 4000,
            // which clears canSubmit.
            activity.recordedMillis -=activity.segments.get(activity.segments.size()-1).getWidth();
            activity.segments.remove(activity.segments.size()-1);
            if(activity.recordedMillis < 5000){
                activity.canSubmit = false;
            }
            // When the last segment is gone, the screen returns to its empty state with only the
            // hint showing.
            if(activity.segments.size() <= 0){
                activity.undoLayout.setVisibility(View.GONE);
                activity.submitLayout.setVisibility(View.GONE);
                activity.hintView.setVisibility(View.VISIBLE);
            }
        }
    }
}
