/*
 * Holds a row's name view so CityHeaderAdapter can reuse inflated rows.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.widget.TextView;

/**城市头，ListView复用
 *
 */
public class HeaderViewHolder
{
    TextView nameView;
}
