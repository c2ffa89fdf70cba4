/*
 * Image callback that keeps the loaded bitmap as it is: transform returns null, so the adapter
 * displays the original, and displayImage sets it on the view given at construction.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.system.interf.ImageProcessor;

final class DirectImageCallback implements ImageProcessor {

	final ImageView imageView;

	DirectImageCallback(ImageView view) {
		imageView = view;
	}

	@Override
	public Bitmap transform(Bitmap b) {
		return null;
	}

	@Override
	public void resetImage(ImageView view) {
		
	}

	@Override
	public void displayImage(ImageView view, Bitmap bitmap) {
		if (view != null && bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
