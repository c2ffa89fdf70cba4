/*
 * Dispatches preview messages: what 1 shows msg.obj as a toast, what 5 returns the selection and
 * closes the preview, and any other code is ignored.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.os.Handler;
import android.os.Message;

import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class ImagePreviewHandler extends Handler {
    final ImagePreviewActivity activity;

    ImagePreviewHandler(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ToastUtils.showToast(activity, msg.obj.toString());
                break;
            case 5:
                activity.returnSelection();
                break;
            default:
                break;
        }
    }
}
