/*
 * Caches the text view of one TextAdapter row for reuse through the view tag.
 */
package com.telbefen.yaoxiansheng.wholecity.adapter;

import android.widget.TextView;

class TextViewHolder{
	
	TextView title;
	
}
