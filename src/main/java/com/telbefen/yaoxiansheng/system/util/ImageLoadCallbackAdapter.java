/*
 * Bridges the image loader's listener events to an ImageProcessor. On completion the bitmap goes
 * through transform, and the result is displayed, or the original when transform returns null. On
 * failure the view is reset. Start and cancel events are ignored, and with a null processor every
 * event does nothing.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.system.interf.ImageProcessor;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadCallbackAdapter implements ImageLoadingListener {
	
	final ImageLoaderHelper imageLoader;
	final ImageProcessor callback;
	
	ImageLoadCallbackAdapter(ImageLoaderHelper imgloadhelper, ImageProcessor proc) {
		this.imageLoader = imgloadhelper;
		this.callback = proc;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// A null bitmap still goes on to transform and displayImage after the reset; the callbacks
		// shown return or ignore null.
		if (bitmap == null && this.callback != null) {
			this.callback.resetImage((ImageView) view);
		}
		Bitmap calculatedBitmap = null;
		if (this.callback != null) {
			calculatedBitmap = this.callback.transform(bitmap);
		}
		if (this.callback != null && calculatedBitmap != null) {
			this.callback.displayImage((ImageView) view, calculatedBitmap);
		} else if (this.callback != null) {
			this.callback.displayImage((ImageView) view, bitmap);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		if (this.callback != null) {
			this.callback.resetImage((ImageView) view);
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

}
