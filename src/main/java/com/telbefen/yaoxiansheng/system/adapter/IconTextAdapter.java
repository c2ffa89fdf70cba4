/*
 * List adapter that pairs a string resource from titles with a drawable resource from icons at the
 * same position. It inflates icontext_item rows and reuses them through IconTextHolder.
 */
package com.telbefen.yaoxiansheng.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

public class IconTextAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;

	/**
	 * Parallel to icons. Its length sets the row count, so icons must be at least as long.
	 */
	private int[] titles;
	private int[] icons;


	// 图标加文字列表的adapter，titles为文字资源id，icons为图片资源id
	public IconTextAdapter(Context context, int[] titles, int[] icons) {
		this.mContext = context;
		this.titles = titles;
		this.icons = icons;
		mInflater = LayoutInflater.from(context);
	}


	public int getCount() {
		return titles.length;
	}


	public Object getItem(int position) {
		// Returns the position itself rather than a data object.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		IconTextHolder holder = null;
		if (convertView == null) {

			// Inflating with the parent but without attaching gives the row layout parameters that
			// suit the list.
			convertView = mInflater.inflate(R.layout.icontext_item, parent, false);
			holder = new IconTextHolder();
			holder.title = (TextView) convertView.findViewById(R.id.cell_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.cell_icon);
			convertView.setTag(holder);
		} else {
			holder = (IconTextHolder) convertView.getTag();
		}
		holder.title.setText(mContext.getString(titles[position]));
		holder.icon.setImageResource(icons[position]);
		return convertView;
	}
}
