package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PhotoAlbumActivity activity;

    CloseClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishes without setting a result, so SelectPhotoActivity sees request 3 cancelled and
        // closes as well.
        activity.finish();
        activity.overridePendingTransition(2131034125, 2131034124);
    }
}
