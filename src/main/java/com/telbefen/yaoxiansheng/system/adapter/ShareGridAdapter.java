/*
 * Feeds a grid with one inflated icontext_item view per label. Each view's TextView and ImageView
 * are cached in an ImageTextHolder stored as the view's tag, so a recycled view skips
 * findViewById.
 */
package com.telbefen.yaoxiansheng.system.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

/**
 * 分享菜单的格子: one cell per share action, a label over its icon. labels and icons are paired
 * by index.
 */
public class ShareGridAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final String[] labels;
	private final int[] icons;

	public ShareGridAdapter(Activity context, String[] labels, int[] icons) {
		this.inflater = LayoutInflater.from(context);
		this.labels = labels;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		// The count comes from labels alone, so icons must hold at least as many entries as labels
		// for getView to find an icon for every cell.
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextHolder holder;
		// A null convertView means no recycled cell is available. Otherwise the tag set below is
		// reused, which works because every cell passed back here was built by this method.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.icontext_item, parent, false);
			holder = new ImageTextHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.cell_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.cell_icon);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextHolder) convertView.getTag();
		}
		holder.label.setText(labels[position]);
		holder.icon.setImageResource(icons[position]);
		return convertView;
	}
}
