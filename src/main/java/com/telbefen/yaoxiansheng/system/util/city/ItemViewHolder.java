/*
 * Tag of a city row in CityAdapter, holding its letter header view and its name view.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.widget.TextView;

public class ItemViewHolder{
    TextView letterView;
    TextView cityView;
}
