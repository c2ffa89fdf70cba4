/*
 * Caches the title, subtitle and nested list views of one item_order_group row, so
 * OrderGroupAdapter can reuse them when the row is recycled.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.view.CaculSizeListView;

class OrderGroupViewHolder {

    TextView titleView;
    TextView subtitleView;
    CaculSizeListView itemList;

    OrderGroupViewHolder(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.txt_pointrecord_title);
        subtitleView = (TextView) view.findViewById(R.id.txt_pointrecord_subtitle);
        // lv_group_item must be a CaculSizeListView in the layout, or the cast fails.
        itemList = (CaculSizeListView) view.findViewById(R.id.lv_group_item);
    }
}
