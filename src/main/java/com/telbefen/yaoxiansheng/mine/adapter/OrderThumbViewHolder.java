/*
 * Caches the date, content, title and thumbnail views of one item_order_thumb row, so
 * OrderThumbAdapter looks them up only when a row is first inflated.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

class OrderThumbViewHolder {

    TextView dateView;
    TextView contentView;
    TextView titleView;
    ImageView thumbView;

    OrderThumbViewHolder(View view) {
        bindViews(view);
    }

    /**
     * The three text ids are the same names that OrderStatusViewHolder reads from
     * item_order_status, each resolved within its own row.
     */
    private void bindViews(View view) {
        dateView = (TextView) view.findViewById(R.id.txt_message_date);
        contentView = (TextView) view.findViewById(R.id.txt_message_content);
        titleView = (TextView) view.findViewById(R.id.txt_message_title);
        thumbView = (ImageView) view.findViewById(R.id.img_message_thumb);

    }

}
