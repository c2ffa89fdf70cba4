/*
 * Handles taps in SendPostActivity's photo grid, where an entry equal to "add" marks the add cell.
 * Tapping that cell opens the photo source dialog, and any other entry opens the image browser at
 * its position.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class PostImageItemClickListener implements AdapterView.OnItemClickListener {

    final SendPostActivity activity;

    PostImageItemClickListener(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (TextUtils.equals(activity.displayPhotos.get(position), "add")) {
                                activity.showPhotoSourceDialog();
        } else {
            activity.openImageBrowser(activity, activity.displayPhotos, position);
        }
    }
}
