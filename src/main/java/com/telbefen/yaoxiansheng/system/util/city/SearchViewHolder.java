/*
 * Holds a result row's name view for reuse by SearchResultAdapter.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.widget.TextView;

public class SearchViewHolder
{
    TextView nameView;
}
