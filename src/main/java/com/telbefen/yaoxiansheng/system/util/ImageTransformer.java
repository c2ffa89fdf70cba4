package com.telbefen.yaoxiansheng.system.util;

import android.graphics.Bitmap;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;

/**
 * 图片缩放 for display. The input is never recycled: the image loader keeps it in its memory
 * cache. A bitmap that already fits comes back as it is.
 */
public class ImageTransformer {

	/**
	 * Default scaling: fit within the maximum image size LoadingActivity stores (4/5 of the
	 * screen, in Tapplication.launchCount x Tapplication.retryCount). Without that size the
	 * bitmap is returned as it is.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap) {
		return fit(bitmap, Tapplication.launchCount, Tapplication.retryCount);
	}

	/**
	 * Scales so that the longer side is at most size px.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
		return fit(bitmap, size, size);
	}

	private static Bitmap fit(Bitmap bitmap, int maxWidth, int maxHeight) {
		if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) {
			return bitmap;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if (width <= maxWidth && height <= maxHeight) {
			return bitmap;
		}
		float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
		int newWidth = Math.max(1, Math.round(width * scale));
		int newHeight = Math.max(1, Math.round(height * scale));
		return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}
}
