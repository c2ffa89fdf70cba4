/*
 * Ticks or unticks the photo on the current page in the selection that the preview returns. The
 * button's selected state mirrors membership, and PageChangeListener resyncs it whenever the page
 * changes.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
    final ImagePreviewActivity activity;

    FavoriteClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.favoriteButton.isSelected()) {
            activity.selectedPhotos.remove(activity.photoPaths.get(activity.viewPager.getCurrentItem()));
            activity.favoriteButton.setSelected(false);
        } else {
            activity.selectedPhotos.add(activity.photoPaths.get(activity.viewPager.getCurrentItem()));
            activity.favoriteButton.setSelected(true);
        }
    }
}
