/*
 * Completes the voice post submission for TranscribeVoiceActivity. A success dismisses the
 * progress dialog, broadcasts the com.tentinet.telbefen.show_add action and finishes the activity.
 * A failure dismisses the dialog, shows the error as a long toast and leaves the activity open.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.content.Intent;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class TranscribeSubmitCallback implements RequestCallback {

    final TranscribeVoiceActivity activity;

    TranscribeSubmitCallback(TranscribeVoiceActivity activity) {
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
        ToastUtils.showLongToast(activity, error);
    }
}
