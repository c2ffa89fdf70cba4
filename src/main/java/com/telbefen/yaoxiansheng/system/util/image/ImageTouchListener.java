/*
 * Drags and pinch-zooms the image on the current ViewPager page, and passes the other events to
 * the activity's GestureDetector, whose callbacks are in ImageGestureListener. The state lives in
 * activity fields. pageIndex is 1 during a one-finger drag, 2 after a second finger lands and 0
 * after a finger lifts. screenSize and pageScale hold where the touch went down. isDownloading,
 * set by a double tap, sends ACTION_UP and ACTION_MOVE to the detector. isSavedPhoto, set here
 * when the finger moved, stops the next single tap from toggling the footer.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.view.MotionEvent;
import android.view.View;

import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;

public class ImageTouchListener implements View.OnTouchListener {

    final ImageBrowseActivity activity;
    public ImageTouchListener(ImageBrowseActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The current page's image is found by the view id equal to the page position; with no
        // match the event is left unconsumed.
        activity.zoomImageView = (ZoomImageView) activity.viewPager.findViewById(activity.viewPager.getCurrentItem());
        if (activity.zoomImageView == null) {
            return false;
        }

        switch (event.getAction()) {
            // 表示已经有一个手指摸在屏幕上
            case MotionEvent.ACTION_DOWN:
                activity.screenSize.x = (int) event.getX();
                activity.screenSize.y = (int) event.getY();

                if (activity.zoomImageView.getBitmap() != null) {
                    // Raw X at touch-down; in ACTION_MOVE its difference from the current raw X is
                    // checked against the image edges.
                    activity.pageScale = event.getRawX();
                    activity.zoomImageView.startDrag(event);
                    activity.pageIndex = 1;
                    activity.isDownloading = false;
                    activity.isSavedPhoto = false;
                }
                break;

            // 手指离开屏幕
            case MotionEvent.ACTION_UP:
                if (activity.isDownloading) {
                    return activity.gestureDetector.onTouchEvent(event);
                } else {
                    // 手指移动超过该距离时不再当作单击
                    final float TOUCH_DISTANCE = 10;
                    // Down at (100, 200) and up at (105, 215) differ by 15 in y, so the touch
                    // counts as a drag and no footer toggle follows.
                    if (Math.abs(activity.screenSize.x - event.getX()) > TOUCH_DISTANCE ||
                            Math.abs(activity.screenSize.y - event.getY()) > TOUCH_DISTANCE) {
                        activity.isSavedPhoto = true;
                    }

                    if (activity.zoomImageView.getBitmap() != null && activity.pageIndex == 1) {
                        activity.zoomImageView.settleMatrix(activity.pageIndex);
                        activity.zoomImageView.updateImageBounds();
                    }
                }
                break;
            // 有两个以上手指摸在屏幕上
            case MotionEvent.ACTION_POINTER_DOWN:
            // getAction() is not masked here, so the indexed constants are listed as well, to
            // match the second and third pointers going down or up.
            case MotionEvent.ACTION_POINTER_2_DOWN:
            case MotionEvent.ACTION_POINTER_3_DOWN:
                if (activity.zoomImageView.getBitmap() != null) {
                    activity.zoomImageView.recordPinchDistance(event);
                    activity.pageIndex = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
            case MotionEvent.ACTION_POINTER_3_UP:
                if (activity.zoomImageView.getBitmap() != null) {
                    activity.zoomImageView.settleMatrix(activity.pageIndex);
                    activity.zoomImageView.updateImageBounds();
                }
                // Zero means neither drag nor pinch, so moves after one finger lifts reach only
                // the gesture detector until the next ACTION_DOWN.
                activity.pageIndex = 0;
                break;
            // 当触点移动时调用
            case MotionEvent.ACTION_MOVE:
                if (activity.isDownloading) {
                    return activity.gestureDetector.onTouchEvent(event);
                } else {
                    if (activity.zoomImageView.getBitmap() != null) {
                        if (activity.pageIndex == 1) {
                            float scale = activity.subtract(activity.pageScale, event.getRawX());
                            // At an edge, a move that pushes further past it is not consumed here
                            // and the image is not dragged.
                            if (activity.zoomImageView.isAtRightEdge() && scale > 0) {
                                return false;
                            } else if (activity.zoomImageView.isAtLeftEdge() && scale < 0) {
                                return false;
                            } else {
                                activity.isFullScreen = activity.zoomImageView.drag(event);
                                activity.zoomImageView.updateImageBounds();
                                return activity.isFullScreen;
                            }
                        } else if (activity.pageIndex == 2) {
                            activity.zoomImageView.pinchZoom(event);
                            activity.zoomImageView.updateImageBounds();
                            return true;
                        }
                    }
                }
        }

        // ACTION_DOWN and unhandled moves also arrive here, so the detector sees the whole gesture
        // it needs in order to detect taps and double taps.
        return activity.gestureDetector.onTouchEvent(event);
    }
}
