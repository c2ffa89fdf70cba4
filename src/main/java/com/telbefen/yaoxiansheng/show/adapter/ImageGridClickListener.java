package com.telbefen.yaoxiansheng.show.adapter;

import android.view.View;

/**
 * Opens the image browser at the tapped cell of a feed image grid. Each cell's view id is its
 * image index.
 */
class ImageGridClickListener implements View.OnClickListener {
    final ImageGridHolder holder;

    ImageGridClickListener(ImageGridHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ShowAdapter.openImageBrowser(holder.context, holder.feedItem, holder.position, v.getId());
    }
}
