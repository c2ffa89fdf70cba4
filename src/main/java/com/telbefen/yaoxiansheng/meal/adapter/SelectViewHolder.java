/*
 * Caches a selectable user row's four views; SelectableMealAdapter.getView stores it as the row's
 * tag.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class SelectViewHolder {


    final SelectableMealAdapter adapter;


    ImageView checkBox;
    TextView nameText;
    ImageView dishImage;
    ImageView statusIcon;


    public SelectViewHolder(SelectableMealAdapter adapter) {
        this.adapter = adapter;
    }
}
