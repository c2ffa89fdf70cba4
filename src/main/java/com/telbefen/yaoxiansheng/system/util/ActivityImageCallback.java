/*
 * Turns a loaded bitmap into what an activity's image view shows, then sets it on the view.
 * resetImage does nothing, so a failed load leaves the view unchanged.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.system.interf.ImageProcessor;
import com.telbefen.yaoxiansheng.system.util.image.ImageUtils;

final class ActivityImageCallback implements ImageProcessor {
	
	final int scaleValue;
	final Activity activity;

	ActivityImageCallback(int scale, Activity act) {
		this.scaleValue = scale;
		this.activity = act;
	}

	@Override
	public Bitmap transform(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// Values over 1000 use the one-argument scale, 1 to 1000 pass the value on, and zero or
		// below crop against the activity's screen.
		if (this.scaleValue > 1000) {
			return ImageTransformer.scaleBitmap(bitmap);
		} else if (this.scaleValue > 0) {
			return ImageTransformer.scaleBitmap(bitmap, this.scaleValue);
		}
		return ImageUtils.cropToScreen(this.activity, bitmap);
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
