/*
 * Handles taps in the image preview. A double tap switches the current image between its reset and
 * default zoom, and a confirmed single tap shows or hides the bottom bar. ImageTouchListener
 * routes events here through the gesture detector, and both classes share the activity's gesture
 * flags.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    final ImagePreviewActivity activity;

    DoubleTapListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public boolean onDoubleTap(MotionEvent e) {
        // This is set before the bitmap check so that the touch listener forwards the rest of this
        // gesture straight to the detector.
        activity.doubleTapped = true;
        if (activity.currentImageView.getBitmap() != null) {
            if (activity.zoomedIn) {
                activity.currentImageView.reset();
                activity.currentImageView.constrainMatrix();
                activity.zoomedIn = false;
            } else {
                activity.currentImageView.zoomToDefault();
                activity.currentImageView.constrainMatrix();
                activity.zoomedIn = true;
            }
        }
        return false;
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!activity.hasMoved) {
            if (activity.bottomBar.isShown()) {
                activity.bottomBar.setVisibility(View.GONE);
            } else {
                activity.bottomBar.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }
}
