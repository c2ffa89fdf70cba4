/*
 * Shows an array of strings as a single-choice list. Only the row at selectedIndex gets a visible
 * check icon and accent text colour. selectedIndex is public, so the highlight follows whatever
 * value the field holds at the next getView call.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

public class OptionListAdapter extends BaseAdapter
{
	private Context	context;
	private String[]	items;
	/**
	 * A value of -1, or any index outside the array, highlights no row.
	 */
	public int selectedIndex=-1;

	public OptionListAdapter(Context context, String[] items,int selectedIndex)
	{
		super();
		this.context = context;
		this.items = items;
		this.selectedIndex=selectedIndex;
	}

	@Override
	public int getCount()
	{
		return items.length;
	}

	@Override
	public Object getItem(int position)
	{
		return items[position];
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OptionViewHolder viewHolder;

		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.option_item, null);
			viewHolder = new OptionViewHolder(OptionListAdapter.this);
			viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.optionwrapper);
			viewHolder.label = (TextView) convertView.findViewById(R.id.label);
			viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.checkicon);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (OptionViewHolder) convertView.getTag();
		}

		// Both branches set the colour and the icon, because a recycled row may still carry the
		// highlight from another position.
		if(selectedIndex>-1&&position==selectedIndex)
			{
			viewHolder.checkIcon.setVisibility(View.VISIBLE);
			viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_accent));
			}
		else
		{
			viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_dark));
			viewHolder.checkIcon.setVisibility(View.GONE);
		}
		
		viewHolder.label.setText(items[position]);
		return convertView;
	}
}
