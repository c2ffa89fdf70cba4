/*
 * Handles the registration request: a cancelable progress dialog covers it; on success the same
 * phone number and password are used to log in at once through
 * RegisterPasswordFragment.registerAccount, and on failure the server message is shown.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.Gravity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.DataCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class RegisterPasswordCallback implements DataCallback {
    final RegisterPasswordFragment passwordFragment;
    /**
     * Kept so the login after registration uses exactly the password that was registered.
     */
    final String password;
    SweetAlertDialog dialog;

    RegisterPasswordCallback(RegisterPasswordFragment registerPasswordFragment, String password) {
        passwordFragment = registerPasswordFragment;
        this.password = password;
        dialog = new SweetAlertDialog(registerPasswordFragment.context, SweetAlertDialog.PROGRESS_TYPE);
    }


    @Override
    public void onStart() {
        dialog.setTitleText(passwordFragment.getString(R.string.waiting));
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    public void onSuccess(Object obj) {
        dialog.dismiss();
        // phoneNumber is read from the fragment at this point, not captured when the request was
        // made.
        passwordFragment.registerAccount(passwordFragment.phoneNumber, password);
    }


    @Override
    public void onFailure(String errMsg) {
        dialog.dismiss();

        ToastUtils.showToast(passwordFragment.getActivity(), errMsg, Gravity.CENTER, 0, 0);
    }
}
