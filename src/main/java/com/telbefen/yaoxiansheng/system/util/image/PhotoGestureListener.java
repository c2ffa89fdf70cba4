/*
 * A double tap toggles the preview between minScale and a 4x zoom, tracked by the static
 * PhotoPreviewActivity.isZooming. setScale replaces the whole matrix, dropping any earlier pan,
 * before checkScale runs. The result is copied to savedMatrix so the next gesture starts from it.
 * Single taps do nothing.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PhotoGestureListener implements GestureDetector.OnDoubleTapListener {

	final PhotoPreviewActivity activity;

	PhotoGestureListener(PhotoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (PhotoPreviewActivity.isZooming) {
			activity.currentMatrix.setScale(activity.minScale, activity.minScale);//恢复原来大小
			PhotoPreviewActivity.isZooming = false;
		} else {
			activity.currentMatrix.setScale(4, 4);//双击放大4倍
			PhotoPreviewActivity.isZooming = true;
		}
		activity.imageView.setImageMatrix(activity.currentMatrix);
		activity.checkScale();

		activity.savedMatrix.set(activity.currentMatrix);
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}
}
