/*
 * Drives touch on the image browser's current ZoomImageView, sharing gesture state with
 * ImageGestureListener through fields on the activity. pageIndex holds the touch mode: 1 for a
 * one-finger drag, 2 for a two-finger pinch, and 0 once a second finger lifts. DOWN arms a drag,
 * MOVE drags or pinches, and UP or POINTER_UP settles the image matrix. Events that do not return
 * early are fed to the gesture detector, whose result becomes the return value.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.MotionEvent;
import android.view.View;

import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;

public class ImageTouchListener implements View.OnTouchListener {


    final SelectImageBrowseActivity activity;

    protected ImageTouchListener(SelectImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pager's current item is used as a view id, so each page's ZoomImageView must carry
        // its position as its id for this lookup to find it.
        activity.zoomImageView =
                (ZoomImageView) activity.viewPager.findViewById(
                        activity.viewPager.getCurrentItem());
        if (activity.zoomImageView == null) {
            // With no zoom view found, the event is left unconsumed and the detector is skipped.
            return false;
        }
        switch (event.getAction()) {

            // When first touched
            case MotionEvent.ACTION_DOWN: {
                activity.touchPoint.x = (int) event.getX();
                activity.touchPoint.y = (int) event.getY();
                if (null != activity.zoomImageView.getBitmap()) {
                    // zoomScale stores the raw screen x of the touch-down, and MOVE passes it with
                    // the current raw x to activity.subtract to get the drag distance.
                    activity.zoomScale = event.getRawX();
                    activity.zoomImageView.startDrag(event);
                    activity.pageIndex = 1;
                    // Clearing isDragging ends any double-tap takeover. Clearing isAnimating
                    // re-enables the footer toggle until this touch moves more than 10 pixels.
                    activity.isDragging = false;
                    activity.isAnimating = false;
                }
                break;
            }

            // When the finger is lifted
            case MotionEvent.ACTION_UP: {
                if (activity.isDragging) {
                    // After a double tap, the lift goes only to the gesture detector, skipping the
                    // movement check and the settle step.
                    return activity.gestureDetector.onTouchEvent(event);
                }
                // A movement of more than 10 pixels is not treated as a tap
                if (Math.abs(activity.touchPoint.x - event.getX()) > 10
                        || Math.abs(activity.touchPoint.y - event.getY()) > 10) {
                    // Example: down at x=100 and up at x=115 differ by 15, so isAnimating stops
                    // ImageGestureListener's single-tap footer toggle.
                    activity.isAnimating = true;
                }
                if (null != activity.zoomImageView.getBitmap()
                        && activity.pageIndex == 1) {
                    // After a pinch, POINTER_UP has already settled the matrix and set pageIndex
                    // to 0, so this one-finger settle is skipped.
                    activity.zoomImageView.settleMatrix(activity.pageIndex);
                    activity.zoomImageView.updateImageBounds();
                }
                break;
            }

            // When dragging with finger
            case MotionEvent.ACTION_MOVE: {
                if (activity.isDragging) {
                    return activity.gestureDetector.onTouchEvent(event);
                }

                if (null != activity.zoomImageView.getBitmap()) {
                    // Single-finger touch (not pinch to zoom)
                    if (activity.pageIndex == 1) {
                        float distance = activity.subtract(activity.zoomScale
                                , event.getRawX());

                        // At the image edge in the dragging direction the event is not consumed
                        if ((activity.zoomImageView.isAtRightEdge()
                                && (distance > 0))
                                || (activity.zoomImageView.isAtLeftEdge()
                                && (distance < 0))) {
                            // Unconsumed here, the move goes to the view's own touch handling
                            // instead of dragging an image that cannot move further that way.
                            return false;
                        }
                        // The boolean from drag() is stored in isLocked, the same flag the double
                        // tap toggles, and returned as whether the event was consumed.
                        activity.isLocked = activity.zoomImageView.drag(event);
                        // Update current image boundaries
                        activity.zoomImageView.updateImageBounds();
                        return activity.isLocked;
                    } else if (activity.pageIndex == 2) {
                        // Based on the pinch, the zoomImageView updates the scaling
                        activity.zoomImageView.pinchZoom(event);
                        // Update current image boundaries
                        activity.zoomImageView.updateImageBounds();
                        // A pinch move is always consumed, so the view's own handling never sees
                        // it.
                        return true;
                    }
                }
                break;
            }

            // When another finger touches
            case MotionEvent.ACTION_POINTER_DOWN:
            // getAction() is not masked, so the pointer index stays in the value and these
            // numbered constants catch the first three pointer indices; a pointer with index 3 or
            // higher matches no case.
            case MotionEvent.ACTION_POINTER_2_DOWN:
            case MotionEvent.ACTION_POINTER_3_DOWN:
                if (null != activity.zoomImageView.getBitmap()) {
                    // The pinch start distance is recorded before pageIndex becomes 2, giving
                    // pinchZoom a baseline on the following MOVE events.
                    activity.zoomImageView.recordPinchDistance(event);
                    activity.pageIndex = 2;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
            case MotionEvent.ACTION_POINTER_3_UP:
                if (null != activity.zoomImageView.getBitmap()) {
                    activity.zoomImageView.settleMatrix(activity.pageIndex);
                    activity.zoomImageView.updateImageBounds();
                }
                // With pageIndex 0, MOVE events from the remaining finger neither drag nor pinch
                // until the next ACTION_DOWN.
                activity.pageIndex = 0;
                break;
        }
        // Every event that reaches here, the down included, is fed to the detector so double and
        // single taps can be recognised.
        return activity.gestureDetector.onTouchEvent(event);
    }
}
