/*
 * Caches the views of one ShowListAdapter row; the adapter stores it as the row's tag and refills
 * its views on every bind.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 class ShowViewHolder {
	final ShowListAdapter adapter;
	ImageView photoView;
	TextView titleView;
	TextView dateView;
	TextView addressView;
	TextView priceView;
	TextView tagView;
    TextView countView;
    ImageView coverView;
	TextView statusView;
	ImageView badgeView;
	ImageView typeView;
	
	ShowViewHolder(ShowListAdapter adapter) {
		this.adapter =adapter;
	}
}
