/*
 * Static entry points that load a URL or local file into an ImageView through one lazily created
 * ImageLoaderHelper shared by all calls. Each builds options from a placeholder resource, may set
 * the scale type, and hands over a callback. The callback decides whether the bitmap is scaled,
 * cropped to the screen or shown unchanged.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.telbefen.yaoxiansheng.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageDisplayHelper {

	// 单例
	private static ImageLoaderHelper imageLoader;

	public static void displayImage(ImageView imageview, String url) {
		// 10000 is above the 1000 threshold in ScaledImageCallback, so this variant takes the
		// one-argument scale path.
		displayImageInternal(imageview, url, (ScaleType) null,
				R.drawable.default_image_square, 10000);
	}

	public static void displayImageDefault(ImageView imageview, String url) {
		// Scale value 0 makes ScaledImageCallback return null, so the loaded bitmap is shown
		// unchanged.
		displayImageInternal(imageview, url, (ScaleType) null,
				R.drawable.default_image, 0);
	}

	public static void displayImageScaled(ImageView imageview, String url,
			ScaleType scaletype) {
		displayImageInternal(imageview, url, scaletype,
				R.drawable.default_image, 0);
	}

	public static void displayImageActivity(Activity activity,
			ImageView imageview, String url, ScaleType scaletype,
			int defaultResId, int scaleBitmap) {
		if (imageLoader == null) {
			imageLoader = new ImageLoaderHelper();
		}
		if (scaletype != null) {
			imageview.setScaleType(scaletype);
		}
		DisplayImageOptions options = imageLoader.buildDisplayOptions(
				defaultResId, true, true);
		imageLoader.displayImage2(imageview, url, options,
				new ActivityImageCallback(scaleBitmap, activity));
	}

	private static void displayImageInternal(ImageView imageview, String url,
			ScaleType scaletype, int defaultResId, int scaleBitmap) {
		if (imageLoader == null) {
			imageLoader = new ImageLoaderHelper();
		}
		if (scaletype != null) {
			imageview.setScaleType(scaletype);
		}
		DisplayImageOptions options = imageLoader.buildDisplayOptions(
				defaultResId, true, true);
		imageLoader.displayImage2(imageview, url, options,
				new ScaledImageCallback(scaleBitmap));

	}

	public static void displayLocalFile(ImageView imageview, String fileAbsolutePath) {
		if (imageLoader == null) {
			imageLoader = new ImageLoaderHelper();
		}
		DisplayImageOptions options = imageLoader.buildDisplayOptions(
				R.drawable.default_image, false, false);
		imageLoader.displayImage2(imageview, "file://" + fileAbsolutePath, options,
				new DirectImageCallback(imageview));
	}
}
