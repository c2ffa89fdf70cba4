/*
 * Holds a row's name view so CityListAdapter can reuse inflated rows.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.widget.TextView;

/**
 * desc: ListView复用
 *
 */
public class CityListViewHolder
{
    TextView nameView; //城市

}
