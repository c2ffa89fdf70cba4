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
	 * isDoubleTapped is still set. Returning false leaves the event unconsumed.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent event) {
		activity.isDoubleTapped = true;
		if (activity.zoomController.getDisplayedImage() != null) {
			if (activity.isZoomed) {
				activity.zoomController.resetZoom();
				activity.zoomController.applyZoom();
				activity.isZoomed = false;
			} else {
				activity.zoomController.enableZoom();
				activity.zoomController.applyZoom();
				activity.isZoomed = true;
			}
		}
		return false;
	}

	/**
	 * Always returns false, so single taps are not consumed.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		if (!activity.isSingleTapEnabled) {

		}
		return false;
	}
}
