/*
 * Binds a list of BusinessBean to item_idea rows that show each name, with the icon visible only
 * for entries whose isMultiple() is true. Row views are recycled through a CityViewHolder kept in
 * the view tag, so the child views are looked up once per row.
 */
package com.telbefen.yaoxiansheng.wholecity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.wholecity.bean.BusinessBean;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<BusinessBean> areaList;

	public CityAdapter(Context context, ArrayList<BusinessBean> list) {
		this.context = context;
		areaList = list;
	}

	@Override
	public int getCount() {
		return areaList.size();
	}

	@Override
	public Object getItem(int position) {
		return areaList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new CityViewHolder();
			convertView = View.inflate(context, R.layout.item_idea, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.idea_item_text);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.idea_item_icon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}
		viewHolder.title.setText(areaList.get(position).getName());
		// Visibility is set in both branches because a recycled row may still carry the other
		// state.
		if (areaList.get(position).isMultiple()) {
			viewHolder.icon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icon.setVisibility(View.GONE);
		}
		return convertView;
	}
}
