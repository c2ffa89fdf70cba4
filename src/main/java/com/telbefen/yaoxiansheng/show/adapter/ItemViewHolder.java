/*
 * Holds the four text views of one reply row, tied to the ReplyListAdapter that owns it.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.widget.TextView;

class ItemViewHolder {

	final ReplyListAdapter owner;
	TextView titleView;

	TextView subtitleView;
	TextView countView;
	TextView timeView;

	ItemViewHolder(ReplyListAdapter replyListAdapter) {
		this.owner = replyListAdapter;
	}
}
