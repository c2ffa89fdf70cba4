/*
 * Per-cell holder kept in a grid view's tag so a recycled cell reuses its found ImageView.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.widget.ImageView;

class ImageGridViewHolder {
    ImageView image;
    final ImageGridAdapter adapter;

    ImageGridViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
