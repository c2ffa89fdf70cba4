/*
 * Caches the text views and goods container of one record row, along with the MineRecordAdapter
 * that created it.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class RecordViewHolder
{
	TextView nameView, typeView, timeView, amountView, countView, dateView, remarkView;
	LinearLayout detailsContainer;

	final MineRecordAdapter owner;
	
	RecordViewHolder(MineRecordAdapter ownerAdapter)
	{
		super();
		this.owner=ownerAdapter;
	}
}
