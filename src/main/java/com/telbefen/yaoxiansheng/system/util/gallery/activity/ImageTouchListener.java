/*
 * Turns touches on the preview pager into drag, pinch-zoom and tap handling for the image on the
 * current page, and keeps gesture state in the activity's fields. Each event looks up that page's
 * ZoomImageView and switches on the action code. Most paths then feed the event to the gesture
 * detector so that DoubleTapListener sees taps. Returning false lets the pager handle the event
 * itself, which is how a drag past an image edge becomes a page swipe.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.MotionEvent;
import android.view.View;

import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;

public class ImageTouchListener implements View.OnTouchListener {
    final ImagePreviewActivity activity;

    protected ImageTouchListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Finds the view whose id equals the page index; if there is none, the event is left to
        // the pager.
        this.activity.currentImageView = (ZoomImageView) this.activity.viewPager.findViewById(this.activity.viewPager.getCurrentItem());
        if (this.activity.currentImageView == null) {
            return false;
        }
        switch (event.getAction()) {
            case 0:
                this.activity.touchDownPoint.x = (int) event.getX();
                this.activity.touchDownPoint.y = (int) event.getY();
                if (this.activity.currentImageView.getBitmap() != null) {
                    this.activity.touchDownX = event.getRawX();
                    this.activity.currentImageView.startDrag(event);
                    this.activity.touchMode = 1;
                    this.activity.doubleTapped = false;
                    this.activity.hasMoved = false;
                    break;
                }
                break;
            case 1:
                // After a double tap, the rest of that gesture goes only to the detector and the
                // image is not settled.
                if (this.activity.doubleTapped) {
                    return this.activity.gestureDetector.onTouchEvent(event);
                }
                // A move of more than 10 pixels on either axis counts as movement, e.g. down at x
                // 100 and up at 112. This stops the following single-tap confirmation from
                // toggling the bottom bar.
                if (Math.abs(this.activity.touchDownPoint.x - event.getX()) > 10.0f || Math.abs(this.activity.touchDownPoint.y - event.getY()) > 10.0f) {
                    this.activity.hasMoved = true;
                }
                // Only a drag is settled here; a pinch is settled when its extra finger lifts.
                if (this.activity.currentImageView.getBitmap() != null && this.activity.touchMode == 1) {
                    this.activity.currentImageView.settleMatrix(this.activity.touchMode);
                    this.activity.currentImageView.updateImageBounds();
                    break;
                }
                break;
            case 2:
                if (this.activity.doubleTapped) {
                    return this.activity.gestureDetector.onTouchEvent(event);
                }
                if (this.activity.currentImageView.getBitmap() != null) {
                    if (this.activity.touchMode == 1) {
                        float diff = this.activity.difference(this.activity.touchDownX, event.getRawX());
                        // diff is the down x minus the current x, so at the right edge a leftward
                        // move of 50 px gives 50 and the pager receives the event.
                        if (this.activity.currentImageView.isAtRightEdge() && diff > 0.0f) {
                            return false;
                        }
                        if (this.activity.currentImageView.isAtLeftEdge() && diff < 0.0f) {
                            return false;
                        }
                        this.activity.zoomedIn = this.activity.currentImageView.drag(event);
                        this.activity.currentImageView.updateImageBounds();
                        return this.activity.zoomedIn;
                    } else if (this.activity.touchMode == 2) {
                        // A pinch always consumes the move so that the pager does not swipe while
                        // zooming.
                        this.activity.currentImageView.pinchZoom(event);
                        this.activity.currentImageView.updateImageBounds();
                        return true;
                    }
                }
                break;
            // a further pointer goes down (including the legacy per-pointer action codes)
            case 5:
            case 261:
            case 517:
                if (this.activity.currentImageView.getBitmap() != null) {
                    this.activity.currentImageView.recordPinchDistance(event);
                    this.activity.touchMode = 2;
                    break;
                }
                break;
            // a further pointer goes up (including the legacy per-pointer action codes)
            case 6:
            case 262:
            case 518:
                if (this.activity.currentImageView.getBitmap() != null) {
                    this.activity.currentImageView.settleMatrix(this.activity.touchMode);
                    this.activity.currentImageView.updateImageBounds();
                }
                // When any extra finger lifts, both drag and pinch end, so moves do nothing until
                // the next first down.
                this.activity.touchMode = 0;
                break;
        }
        return this.activity.gestureDetector.onTouchEvent(event);
    }
}
