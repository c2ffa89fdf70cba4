/*
 * Binds a list of SubBusinessBean to item_idea rows that show only each name, reusing a recycled
 * row's TextViewHolder from its tag instead of looking up the text view again.
 */
package com.telbefen.yaoxiansheng.wholecity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.wholecity.bean.SubBusinessBean;

import java.util.ArrayList;

public class TextAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<SubBusinessBean> areaList;

	public TextAdapter(Context context, ArrayList<SubBusinessBean> list) {
		this.context = context;
		areaList = list;
	}

	@Override
	public int getCount() {
		return areaList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the bean itself, while getItemId uses the position as the id.
		return areaList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new TextViewHolder();
			// Uses the same row layout as CityAdapter, but only the text view is bound, so the
			// icon keeps the state the layout gives it.
			convertView = View.inflate(context, R.layout.item_idea, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.idea_item_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TextViewHolder) convertView.getTag();
		}
		viewHolder.title.setText(areaList.get(position).getName());
		return convertView;
	}
}
