package com.telbefen.yaoxiansheng.system.view.faceView;

import android.widget.ImageView;

/**
 * Caches the two image views of one grid cell so that recycled cells skip the lookups.
 */
class FaceViewHolder {
    ImageView faceImage;
    ImageView animoImage;
    final FaceAdapter adapter;

    FaceViewHolder(FaceAdapter adapter) {
        this.adapter = adapter;
    }
}
