/*
 * Click handler that asks ImageUtils.pickVideo to open a video picker from the recording activity.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.image.ImageUtils;

class GalleryPickClickListener implements View.OnClickListener {

    final SendBarRecordVideoActivity activity;

    GalleryPickClickListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        ImageUtils.pickVideo(activity);
    }
}
