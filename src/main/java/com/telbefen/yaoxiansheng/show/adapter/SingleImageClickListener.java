/*
 * Opens the image browser for a single-image post at image index 0, using the holder's context,
 * feed item and row position.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.view.View;

class SingleImageClickListener implements View.OnClickListener {
    final SingleImageHolder holder;

    SingleImageClickListener(SingleImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ShowAdapter.openImageBrowser(holder.context, holder.feedItem, holder.position, 0);
    }
}
