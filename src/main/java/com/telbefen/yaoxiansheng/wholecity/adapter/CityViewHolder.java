/*
 * Caches the title and icon views of one CityAdapter row.
 */
package com.telbefen.yaoxiansheng.wholecity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CityViewHolder{
	
	TextView title;
	
	ImageView icon;
	
}
