/*
 * Starts compressing the selected photos when the title's right text is pressed, but only after
 * the gallery query has finished and set loaded.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.View;

class CompressClickListener implements View.OnClickListener {
    final SelectPhotoActivity activity;

    CompressClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.loaded) {
            activity.startCompress();
        }
    }
}
