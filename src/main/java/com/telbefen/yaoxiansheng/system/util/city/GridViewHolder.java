/*
 * Tag of a grid row in CityAdapter, tying its GridView to the adapter that fills it.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.widget.GridView;

public class GridViewHolder{
    GridView gridView;
    CityListAdapter gridAdapter;
}
