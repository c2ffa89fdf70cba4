/*
 * Holds the views of one swipe row for a single fillValues call. SwipeOrderAdapter fills the
 * fields, and DeleteClickListener later reads swipeLayout to close the row.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

class SwipeOrderViewHolder {
    final SwipeOrderAdapter adapter;
    LinearLayout container;
    TextView deleteButton;
    TextView dateView;
    TextView priceView;
    TextView titleView;
    TextView statusView;
    ImageView thumbView;
    ImageView arrowView;
    SwipeLayout swipeLayout;

    SwipeOrderViewHolder(SwipeOrderAdapter adapter) {
        this.adapter = adapter;
    }

}
