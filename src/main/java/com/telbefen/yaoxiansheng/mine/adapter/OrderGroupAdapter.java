/*
 * Shows one row per MonthBean: the month as title, its point count as subtitle, and the month's
 * records in a nested list driven by OrderItemAdapter. Recycled rows keep their holder in the view
 * tag.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.MonthBean;

import java.util.ArrayList;

public class OrderGroupAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MonthBean> orders;
    /**
     * Holds only the adapter built by the most recent getView; each row's list keeps its own.
     */
    private OrderItemAdapter nestedAdapter;

    public OrderGroupAdapter(Context context, ArrayList<MonthBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGroupViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_group, null);
            holder = new OrderGroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderGroupViewHolder) convertView.getTag();
        }
        holder.titleView.setText(orders.get(position).getMonth());
        holder.subtitleView.setText(orders.get(position).getMonthPointNum());

        // A new nested adapter is built on every bind, so a recycled row's inner list always shows
        // the month now at this position.
        nestedAdapter = new OrderItemAdapter(context, orders.get(position).getMonthList());
        holder.itemList.setAdapter(nestedAdapter);

        return convertView;
    }
}
