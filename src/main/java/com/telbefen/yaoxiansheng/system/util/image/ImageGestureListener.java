/*
 * Handles taps on the image browser once a GestureDetector has classified them. A confirmed single
 * tap toggles the footer unless ImageTouchListener marked the touch as moved through isSavedPhoto;
 * a double tap switches zoomImageView between its reset and default zoom, with isFullScreen
 * recording which one applies.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ImageGestureListener implements GestureDetector.OnDoubleTapListener {

	final ImageBrowseActivity activity;

	ImageGestureListener(ImageBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (!((ImageBrowseActivity) activity).isSavedPhoto) {
			if (activity.footerView.isShown()) {
				activity.footerView.setVisibility(View.GONE);
			} else {
				activity.footerView.setVisibility(View.VISIBLE);
			}
		}

		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Makes ImageTouchListener pass the rest of this gesture straight to the detector; the
		// flag is cleared again on the next ACTION_DOWN.
		activity.isDownloading = true;

		if (activity.zoomImageView.getBitmap() != null) {
			if (activity.isFullScreen) {
				activity.zoomImageView.reset();
				activity.zoomImageView.constrainMatrix();
				activity.isFullScreen = false;
			} else {
				activity.zoomImageView.zoomToDefault();
				activity.zoomImageView.constrainMatrix();
				activity.isFullScreen = true;
			}
		}
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}
}
