/*
 * Caches a selectable grid cell's photo, container, check mark and checkbox views, plus the owning
 * SelectPhotoAdapter.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class SelectPhotoViewHolder {

	final SelectPhotoAdapter adapter;
	ImageView photo;
	RelativeLayout container;
	ImageView checkMark;
	CheckBox checkBox;
	
	SelectPhotoViewHolder(SelectPhotoAdapter photoadapter) {
		adapter = photoadapter;
	}

}
