/*
 * Handles the SMS code check during registration: a progress dialog covers the request, success
 * shows a confirmation toast and moves to the password step, and failure shows the server message.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.Gravity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class RegisterCodeCallback implements RequestCallback {
    final RegisterCodeFragment codeFragment;
    SweetAlertDialog dialog;

    RegisterCodeCallback(RegisterCodeFragment registerCodeFragment) {
        codeFragment = registerCodeFragment;
        // Built once in the constructor, so onStart, onSuccess and onFailure all work on the same
        // dialog; the fragment's context must already be set.
        dialog = new SweetAlertDialog(codeFragment.context, SweetAlertDialog.PROGRESS_TYPE);
    }


    @Override
    public void onStart() {
        dialog.setTitleText(codeFragment.getString(R.string.waiting));
        dialog.show();
    }


    @Override
    public void onSuccess(Object obj) {
        // Dismissed before moving on, so the dialog does not stay over the next step.
        dialog.dismiss();

        ToastUtils.showToast(codeFragment.getActivity(),
                codeFragment.getResources().getString(R.string.string_auth_code_pass), Gravity.CENTER, 0, 0);
        codeFragment.goToPasswordStep();
    }


    @Override
    public void onFailure(String msg) {
        dialog.dismiss();

        ToastUtils.showToast(codeFragment.getActivity(), msg, Gravity.CENTER, 0, 0);
    }
}
