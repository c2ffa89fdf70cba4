/*
 * Lists the PointRecordBean records of one month group. Each row shows the record's creation date,
 * the points earned formatted with string_get_point, and the rule name. Recycled rows reuse their
 * OrderItemViewHolder from the view tag.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.PointRecordBean;

import java.util.ArrayList;

public class OrderItemAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PointRecordBean> items;

    public OrderItemAdapter(Context context, ArrayList<PointRecordBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_book, null);
            holder = new OrderItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) convertView.getTag();
        }

        // nameView carries the date and priceView the points: the holder's field names follow the
        // item_order_book ids, not the data shown.
        holder.nameView.setText(items.get(position).getCreateDate());
        holder.priceView.setText(String.format(context.getString(R.string.string_get_point), items.get(position).getPointNum()));
        holder.summaryView.setText(items.get(position).getRuleName());

        return convertView;
    }
}
