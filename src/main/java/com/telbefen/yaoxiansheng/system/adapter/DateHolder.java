/*
 * Caches the title, check icon and background views of one DateAdapter row, along with the adapter
 * that built it.
 */
package com.telbefen.yaoxiansheng.system.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DateHolder {
    final DateAdapter adapter;
    TextView title;
    ImageView selectedIcon;

    RelativeLayout background;


    DateHolder(DateAdapter adapter) {
        this.adapter = adapter;
    }
}
