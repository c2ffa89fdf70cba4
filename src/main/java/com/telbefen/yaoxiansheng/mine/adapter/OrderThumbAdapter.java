/*
 * Lists MessageBean messages in item_order_thumb rows, each with a theme, a date, the content and
 * a thumbnail. Rows reuse an OrderThumbViewHolder from the view tag, and each bind starts a Glide
 * load for the thumbnail.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.util.ArrayList;

public class OrderThumbAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MessageBean> orders;

    public OrderThumbAdapter(Context context, ArrayList<MessageBean> orders) {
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
        OrderThumbViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_thumb, null);
            holder = new OrderThumbViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderThumbViewHolder) convertView.getTag();
        }

        holder.titleView.setText(order.getTheme());
        holder.dateView.setText(order.getCreateDate());
        holder.contentView.setText(order.getContent());
        // The image address is Tapplication.fileUrl followed by the message's image path.
        // DiskCacheStrategy.ALL keeps both the downloaded original and the resized result on disk,
        // and the placeholder shows until the load ends. Calling into on a recycled ImageView
        // replaces Glide's earlier request for that view.
        Glide.with(context).load(Tapplication.fileUrl + order.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.default_fail_full)
                .into(holder.thumbView);

        return convertView;
    }
}
