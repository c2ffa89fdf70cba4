/*
 * Handles the reply to a password reset. On success it shows a centred toast, saves the new
 * password through Tapplication.spHelper under "password", and opens LoginActivity with clear-top
 * while finishing this screen. On failure it shows the error text in a centred toast.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.view.Gravity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class SetPasswordResultCallback implements RequestCallback {
    final SetPasswordActivity activity;
    final String password;
    SetPasswordResultCallback(SetPasswordActivity setPasswordActivity, String newPassword) {
        activity = setPasswordActivity;
        password = newPassword;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object object) {
        ToastUtils.showToast(activity,
                activity.getResources().getString(R.string.setpassword_complete),
                Gravity.CENTER, 0, 0);
        // Saved before leaving for the login screen.
        Tapplication.spHelper.putString("password", password);
        ActivityLauncher.startActivityClearTopAndFinish(activity,
                LoginActivity.class);
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showToast(activity, error, Gravity.CENTER, 0, 0);
    }
}
