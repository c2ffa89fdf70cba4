/*
 * Wraps Universal Image Loader. buildDisplayOptions makes an options object that shows one
 * placeholder while loading, for an empty URI and on failure. displayImage2 passes a URL, a target
 * view and those options to the ImageLoader singleton, together with a callback adapter wrapping
 * the given processor and a progress adapter.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.system.interf.ImageProcessor;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * ImageLoader图片加载助手
 */
public class ImageLoaderHelper {

	/**
	 * 根据参数创建一个ImageLoader选项对象
	 */
	public DisplayImageOptions buildDisplayOptions(int defaultImg,
			boolean cacheMem, boolean cacheDisk) {
		// RGB_565 uses two bytes per pixel instead of four, and EXACTLY scales the image to the
		// target size, which keeps memory use down. resetViewBeforeLoading clears a reused view
		// before the new image arrives.
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultImg)
				.showImageForEmptyUri(defaultImg).showImageOnFail(defaultImg)
				.cacheInMemory(cacheMem).cacheOnDisk(cacheDisk)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
				.build();
	}

	/**
	 * 加载图片
	 * 
	 * @param target
	 * @param imageUrl
	 * @param displayOptions
	 * @param imageProcessor
	 *            加载备用的参数(加载回调，进度条等)
	 */
	public void displayImage2(ImageView target, String imageUrl,
			DisplayImageOptions displayOptions, ImageProcessor imageProcessor) {
		// ImageLoader must have been initialised with a configuration before this call.
		ImageLoader.getInstance().displayImage(imageUrl, target,
				displayOptions, new ImageLoadCallbackAdapter(this, imageProcessor),
				new ImageProgressAdapter(this));
	}
}
