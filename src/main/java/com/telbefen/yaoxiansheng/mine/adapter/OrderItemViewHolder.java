/*
 * Caches the three text views of one item_order_book row for OrderItemAdapter, which fills them
 * with the date, the points and the rule name.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

class OrderItemViewHolder {

    TextView nameView;
    TextView priceView;
    TextView summaryView;

    OrderItemViewHolder(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        nameView = (TextView) view.findViewById(R.id.txt_order_name);
        priceView = (TextView) view.findViewById(R.id.txt_order_discount);
        summaryView = (TextView) view.findViewById(R.id.txt_order_info);
    }

}
