/*
 * Caches the image view of an inflated cell so ImageAdapter can skip findViewById when it reuses
 * the view.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.widget.ImageView;

class ImageAdapterHolder {
    ImageView imageView;
}
