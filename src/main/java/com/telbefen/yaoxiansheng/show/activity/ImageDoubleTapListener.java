package com.telbefen.yaoxiansheng.show.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ImageDoubleTapListener implements GestureDetector.OnDoubleTapListener {

	private final DetailsBrowseActivity activity;

	ImageDoubleTapListener(DetailsBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	/**
	 * Toggles between zoomed and reset. It does nothing without a displayed image, though
	 * isDownloading is still set. Returning false leaves the event unconsumed.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent event) {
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

	/**
	 * Always returns false, so single taps are not consumed.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		if (!activity.isSavedPhoto) {

		}
		return false;
	}
}
