/*
 * Holds a city row's name view so recycled rows skip the lookup.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.widget.TextView;

class CityViewHolder {

    TextView nameText;
}
