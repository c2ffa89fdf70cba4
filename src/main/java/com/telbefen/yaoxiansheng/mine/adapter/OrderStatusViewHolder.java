/*
 * Caches the four views of one item_order_status row for OrderStatusAdapter.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

class OrderStatusViewHolder {

    TextView dateView;
    TextView titleView;
    TextView statusView;
    ImageView arrowView;

    OrderStatusViewHolder(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        dateView = (TextView) view.findViewById(R.id.txt_message_date);
        // titleView is bound to txt_message_content and statusView to txt_message_title, so the
        // adapter's title goes into the content view and its status line into the title view.
        titleView = (TextView) view.findViewById(R.id.txt_message_content);
        statusView = (TextView) view.findViewById(R.id.txt_message_title);
        arrowView = (ImageView) view.findViewById(R.id.img_more_info);
    }

}
