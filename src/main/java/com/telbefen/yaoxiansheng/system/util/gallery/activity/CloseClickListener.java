/*
 * Closes the album list without setting a result, which makes the photo grid finish too under
 * request code 3. It then plays the album enter and exit animations.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import com.telbefen.yaoxiansheng.R;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PhotoAlbumActivity activity;

    CloseClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_album_enter, R.anim.anim_album_exit);
    }
}
