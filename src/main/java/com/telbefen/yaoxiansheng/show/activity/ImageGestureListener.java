/*
 * Handles taps on the browsed image. A double tap toggles the zoom view between its reset state
 * and the default zoom, tracked by isLocked. A confirmed single tap shows or hides the footer
 * unless the last touch moved far enough to set isAnimating.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ImageGestureListener implements GestureDetector.OnDoubleTapListener {

    final SelectImageBrowseActivity activity;

    ImageGestureListener(SelectImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Setting isDragging makes ImageTouchListener pass the rest of the gesture straight to the
        // detector. It is cleared on the next ACTION_DOWN over a loaded bitmap.
        activity.isDragging = true;
        if (null == activity.zoomImageView.getBitmap()) {
            return false;
        }
        if (activity.isLocked) {
            // Double tap to restore original state
            activity.zoomImageView.reset();
            activity.zoomImageView.constrainMatrix();
            activity.isLocked = false;
        } else {
            activity.zoomImageView.zoomToDefault();
            activity.zoomImageView.constrainMatrix();
            activity.isLocked = true;
        }
        // Returning false leaves the event unconsumed; ImageTouchListener returns the detector's
        // result as its own.
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Double tap event, but not used
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!activity.isAnimating) {
            if (activity.footerView.isShown()) {
                activity.footerView.setVisibility(View.GONE);
            } else {
                activity.footerView.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }
}
