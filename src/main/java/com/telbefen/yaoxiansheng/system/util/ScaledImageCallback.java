/*
 * Scales a loaded bitmap by a fixed value before display and leaves failed loads untouched.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.system.interf.ImageProcessor;

final class ScaledImageCallback implements ImageProcessor {

	final int scaleValue;

	ScaledImageCallback(int scale) {
		this.scaleValue = scale;
	}

	@Override
	public Bitmap transform(Bitmap b) {
		if (b == null) {
			return null;
		}
		// Over 1000 takes the one-argument scale and 1 to 1000 passes the value on; zero or below
		// returns null, so the adapter shows the original.
		if (this.scaleValue > 1000) {
			return ImageTransformer.scaleBitmap(b);
		} else if (this.scaleValue > 0) {
			return ImageTransformer.scaleBitmap(b, this.scaleValue);
		}
		return null;
	}

	@Override
	public void resetImage(ImageView view) {
	}

	@Override
	public void displayImage(ImageView view, Bitmap bitmap) {
		if (view != null && bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}

}
