/*
 * Caches an album row's cover, title and count views, plus its owning adapter.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {

	final AlbumAdapter outer;
	
	AlbumViewHolder(AlbumAdapter adapter) {
		outer = adapter;
	}

	ImageView cover;
	TextView title;
	TextView count;
	
}
