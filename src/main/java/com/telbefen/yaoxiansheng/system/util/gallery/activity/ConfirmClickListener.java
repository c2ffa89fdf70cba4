/*
 * Confirms the preview by posting message 5 to the activity's handler, which returns the
 * still-ticked paths to the caller and closes the preview.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

class ConfirmClickListener implements View.OnClickListener {
    final ImagePreviewActivity activity;

    ConfirmClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HandlerUtil.sendMessage(activity.handler, 5);
    }
}
