/*
 * Caches the label, check icon and wrapper views of one option row, along with the adapter that
 * created it.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OptionViewHolder
{
	TextView	label	= null;
	ImageView	checkIcon	= null;
	RelativeLayout container=null;

	final OptionListAdapter owner;
	
	OptionViewHolder(OptionListAdapter ownerAdapter)
	{
		this.owner=ownerAdapter;
	}

}
