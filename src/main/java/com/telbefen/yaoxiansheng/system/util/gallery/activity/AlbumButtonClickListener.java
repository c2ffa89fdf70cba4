/*
 * Opens the album list from the photo grid's left title button with request code 3, which
 * SelectPhotoActivity.onActivityResult handles when the list closes.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class AlbumButtonClickListener implements View.OnClickListener {
    final SelectPhotoActivity activity;

    AlbumButtonClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.startActivityForResult2(activity, PhotoAlbumActivity.class, 3);
    }
}
