/*
 * Caches one meal row's views, found once when MealListAdapter inflates the row and read back from
 * its tag on reuse.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MealViewHolder {
    /**
     * Set by the constructor; the adapter fills the views directly.
     */
    final MealListAdapter adapter;

    ImageView thumbnail;
    TextView nameText;
    TextView priceText;
    TextView originalPriceText;
    TextView tagText;
    TextView peopleText;
    TextView timeText;
    TextView subtitleText;
    ImageView coverImage;
    TextView countText;
    RelativeLayout actionLayout;
    ImageView statusIcon;
    TextView statusText;
    ImageView statusBadge;


    MealViewHolder(MealListAdapter adapter) {
        this.adapter = adapter;
    }
}
