/*
 * Caches the title and icon views of one IconTextAdapter row.
 */
package com.telbefen.yaoxiansheng.system.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconTextHolder {
    TextView title;
    ImageView icon;
}
