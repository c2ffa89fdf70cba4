/*
 * Handles the send-SMS request of the phone step: a cancelable progress dialog covers it; on
 * success it confirms with a toast, saves the phone number under the user_phone key for the later
 * steps and moves to the code step; on failure it shows the server message.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.Gravity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class SendAuthCodeCallback implements RequestCallback {
    SweetAlertDialog dialog;
    final RegisterPhoneFragment phoneFragment;

    SendAuthCodeCallback(RegisterPhoneFragment registerPhoneFragment) {
        phoneFragment = registerPhoneFragment;
        // Built with getActivity(), so the fragment must be attached when the callback is created.
        dialog = new SweetAlertDialog(registerPhoneFragment.getActivity(), SweetAlertDialog.PROGRESS_TYPE);
    }


    @Override
    public void onStart() {
        dialog.setTitleText(phoneFragment.getString(R.string.waiting));
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    public void onSuccess(Object obj) {
        dialog.dismiss();

        ToastUtils.showToast(phoneFragment.getActivity(),
                phoneFragment.getResources().getString(R.string.string_auth_sms_sent), Gravity.CENTER, 0, 0);
        // Saved before switching steps because RegisterCodeFragment and RegisterPasswordFragment
        // read it in initParams.
        Tapplication.spHelper.putString(phoneFragment.context.getString(R.string.user_phone), phoneFragment.phoneNumber);
        phoneFragment.goToCodeStep();
    }


    @Override
    public void onFailure(String errMsg) {
        dialog.dismiss();

        ToastUtils.showToast(phoneFragment.getActivity(), errMsg, Gravity.CENTER, 0, 0);
    }
}
