/*
 * Shows a progress dialog while a delete request runs, then hands the parsed response to
 * onDeleteResult.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class PostsDetailsDeleteDialogCallback implements RequestCallback {

    final PostsDetailsActivity activity;

    final SweetAlertDialog dialog;

    PostsDetailsDeleteDialogCallback(PostsDetailsActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.setTitleText(activity.getString(R.string.progress_dialog));
        // Outside touches are blocked, so the dialog stays up until success or failure dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onSuccess(Object response) {
        dialog.dismiss();

        ResponseBean data = (ResponseBean) response;
        activity.onDeleteResult(data);
    }

    @Override
    public void onFailure(String message) {
        // On failure the dialog closes and the message is shown as a long toast; onDeleteResult is
        // not called.
        dialog.dismiss();
        ToastUtils.showLongToast(activity, message);
    }
}
