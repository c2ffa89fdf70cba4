/*
 * Caches the label and icon views of one ShareGridAdapter cell, along with the adapter that
 * created it.
 */
package com.telbefen.yaoxiansheng.system.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
    final ShareGridAdapter adapter;
    TextView label;
    ImageView icon;

    ImageTextHolder(ShareGridAdapter adapter) {
        this.adapter = adapter;
    }
}
