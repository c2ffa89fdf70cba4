/*
 * Handles the result of resending a verification code and reaches the activity through
 * listener.timer.activity. On success it shows a centred toast with the resend-complete string; on
 * failure it shows the error text in a centred toast. onStart does nothing.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.view.Gravity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class ToastResultCallback implements RequestCallback {
    final ResendCodeClickListener listener;

    ToastResultCallback(ResendCodeClickListener resendCodeListener) {
        listener = resendCodeListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object object) {
        ToastUtils.showToast(listener.timer.activity, listener.timer.activity
                .getResources().getString(R.string.toast_resend_complete),
                Gravity.CENTER, 0, 0);
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showToast(listener.timer.activity, error, Gravity.CENTER, 0, 0);
    }
}
