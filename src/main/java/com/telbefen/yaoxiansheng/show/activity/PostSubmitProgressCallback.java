/*
 * Submission callback for SendPostActivity that manages the progress dialog itself. onStart shows
 * it with the loading title and stops outside touches from closing it. A success dismisses it,
 * broadcasts com.tentinet.telbefen.show_add and finishes the activity. A failure dismisses it and
 * shows the error as a short toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.content.Intent;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class PostSubmitProgressCallback implements RequestCallback {

    final SendPostActivity activity;

    PostSubmitProgressCallback(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.setTitleText(activity.getString(R.string.progress_loading));
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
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
