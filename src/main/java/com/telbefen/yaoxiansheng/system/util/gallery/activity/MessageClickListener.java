/*
 * Tapping the bottom bar posts message 1 to the photo grid's handler, SelectPhotoHandler, which
 * decides what happens.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

class MessageClickListener implements View.OnClickListener {
    final SelectPhotoActivity activity;

    MessageClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        HandlerUtil.sendMessage(activity.handler, 1);
    }
}
