/*
 * Runs on the main looper after an image upload returns a partial or empty result. It dismisses
 * the owning SendPostActivity's progress dialog and shows the picture-upload-failed toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class ImageUploadFailedRunnable implements Runnable {

    final ImageUploadCallback listener;

    ImageUploadFailedRunnable(ImageUploadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.progressDialog.dismiss();
        ToastUtils.showToast(listener.activity, listener.activity.getString(R.string.msg_picture_upload_fail));
    }
}
