/*
 * Drives the progress dialog around MyIntegralActivity's exchange request: onStart shows it, and
 * both success and failure dismiss it.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

class ExchangeCallback implements RequestCallback {
    final MyIntegralActivity activity;
    final SweetAlertDialog dialog;

    ExchangeCallback(MyIntegralActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.setTitleText(activity.getString(R.string.loading_));
        // While the request runs, the dialog cannot be dismissed by a tap outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onSuccess(Object object) {
        dialog.dismiss();
        // Marks the exchange as done on the shared user, so IntegralLoadCallback keeps the button
        // disabled after the refresh that follows.
        Tapplication.userInfo.setExtraInfo("1");
        activity.exchangeButton.setText(activity.getString(R.string.exchanged));
        activity.exchangeButton.setEnabled(false);
        activity.onPullDownRefresh();

    }

    @Override
    public void onFailure(String message) {
        dialog.dismiss();
    }
}
