/*
 * Progress listener that ignores every update; it holds the loader helper but never reads it.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressAdapter implements ImageLoadingProgressListener {
	
	final ImageLoaderHelper imageLoader;

	ImageProgressAdapter(ImageLoaderHelper helper) {
		this.imageLoader = helper;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
	}

}
