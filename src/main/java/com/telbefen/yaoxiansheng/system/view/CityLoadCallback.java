/*
 * Links RegionService's city fetch to CityPickerDialog through the RequestCallback start, success
 * and failure steps.
 */
package com.telbefen.yaoxiansheng.system.view;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

/**
 * Shows and hides the progress dialog around the city fetch; once the cities are stored the
 * picker opens.
 */
class CityLoadCallback implements RequestCallback {
    final SweetAlertDialog loadingDialog;
    final CityPickerDialog pickerDialog;

    CityLoadCallback(CityPickerDialog cityPickerDialog, SweetAlertDialog sweetAlertDialog) {
        pickerDialog = cityPickerDialog;
        loadingDialog = sweetAlertDialog;
    }

    @Override
    public void onStart() {
        loadingDialog.setTitleText(pickerDialog.context.getString(R.string.loading));
        // Outside taps can't close the spinner while the request runs.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Override
    public void onSuccess(Object response) {
        loadingDialog.dismiss();
        // show() has to come before updateLocation(), because locationText is assigned in the
        // picker's onCreate, which runs on the first show.
        pickerDialog.show();
        pickerDialog.updateLocation();
    }

    @Override
    public void onFailure(String msg) {
        // On failure the picker is never shown; the message is shown as a toast and the spinner is
        // closed.
        ToastUtils.showToast(pickerDialog.context, msg);
        loadingDialog.dismiss();
    }
}
