/*
 * A view holder that caches one ImageView for an ImageListAdapter row.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.widget.ImageView;

class ImageHolder
{
    final ImageListAdapter owner;
    ImageView imageView;

    ImageHolder(ImageListAdapter adapter)
    {
        owner = adapter;
    }
}
