/*
 * Holds one inflated meal row's views. MineMealAdapter.getView looks them up once for each new row
 * and, through the row's tag, reuses them for recycled rows. It also keeps a reference to the
 * adapter.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MealViewHolder {
    final MineMealAdapter adapter;

    MealViewHolder(MineMealAdapter pAdapter) {
        this.adapter = pAdapter;
    }

    ImageView cover;
    TextView title;
    TextView subtitle;
    TextView tag;
    TextView price;
    TextView address;
    TextView time;
    TextView nickname;
    ImageView avatar;
    TextView countText;
    RelativeLayout actionLayout;
    TextView actionText;
    ImageView actionArrow;
    ImageView actionIcon;
}
