/*
 * Handles the result of a post submission for SendPostActivity. A success dismisses the progress
 * dialog, sends a broadcast with action com.tentinet.telbefen.show_add and finishes the activity.
 * A failure dismisses the dialog and shows the error as a short toast, and onStart does nothing.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.content.Intent;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class PostSubmitWithToastCallback implements RequestCallback {

    final SendPostActivity activity;

    PostSubmitWithToastCallback(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object obj) {
        activity.progressDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("com.tentinet.telbefen.show_add");
        activity.sendBroadcast(intent);
        activity.finish();
    }

    @Override
    public void onFailure(String error) {
        activity.progressDialog.dismiss();
        ToastUtils.showToast(activity, error);
    }
}
