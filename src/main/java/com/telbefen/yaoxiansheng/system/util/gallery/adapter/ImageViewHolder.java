/*
 * Holds a grid cell's ImageView and the ImageGridAdapter that created it.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.widget.ImageView;

public class ImageViewHolder {

	final ImageGridAdapter outer;
	
	protected ImageViewHolder(ImageGridAdapter adapter) {
		super();
		outer = adapter;
	}

	protected ImageView imageView;
	
}
