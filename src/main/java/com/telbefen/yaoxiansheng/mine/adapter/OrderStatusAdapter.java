/*
 * Lists MessageBean messages in item_order_status rows, showing the date, the title, a status line
 * and an arrow for unread items. The status line uses a fixed string for type "10" or "9" and the
 * message content for any other type. Recycled rows reuse their OrderStatusViewHolder from the
 * view tag.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;

import java.util.ArrayList;

public class OrderStatusAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MessageBean> orders;

    public OrderStatusAdapter(Context context, ArrayList<MessageBean> orders) {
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
        MessageBean order = orders.get(position);
        OrderStatusViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_status, null);
            holder = new OrderStatusViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderStatusViewHolder) convertView.getTag();
        }

        // TextUtils.equals accepts null, so a message with no type falls through to its content.
        if (TextUtils.equals(order.getType(), "10")) {
            holder.statusView.setText(context.getString(R.string.evaluate_my_bing_good));
        } else if (TextUtils.equals(order.getType(), "9")) {
            holder.statusView.setText(context.getString(R.string.evaluate_my_bing_general));
        } else {
            holder.statusView.setText(order.getContent());
        }

        holder.dateView.setText(order.getCreateDate());
        holder.titleView.setText(order.getTitle());

        // Only an isRead of exactly "0" shows the arrow; null or any other value hides it.
        // INVISIBLE rather than GONE keeps the space the arrow takes in the layout.
        if (TextUtils.equals("0", order.getIsRead())) {
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
