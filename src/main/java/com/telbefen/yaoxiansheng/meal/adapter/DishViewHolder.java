/*
 * Caches the views of one DishListAdapter row so a recycled row skips findViewById; the adapter
 * stores it as the row's tag.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

 class DishViewHolder {
    final DishListAdapter adapter;
    ImageView imageView;
	TextView nameView;
	TextView priceView;
	TextView countView;
	TextView tagView;
	TextView statusView;
	RelativeLayout container;
	
	DishViewHolder(DishListAdapter adapter) {
        this.adapter = adapter;
	}
}
