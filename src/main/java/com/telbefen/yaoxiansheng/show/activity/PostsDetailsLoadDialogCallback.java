package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Shows a blocking progress dialog while a reply is being sent, then hands the response to
 * onReplySent.
 */
class PostsDetailsLoadDialogCallback implements RequestCallback {

    final PostsDetailsActivity activity;

    final SweetAlertDialog dialog;

    PostsDetailsLoadDialogCallback(PostsDetailsActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        // The title comes from the progress_dialog string, and outside touches cannot dismiss the
        // dialog.
        dialog.setTitleText(activity.getString(R.string.progress_dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onSuccess(Object response) {
        dialog.dismiss();
        ResponseBean data = (ResponseBean) response;
        activity.onReplySent(data);
    }

    @Override
    public void onFailure(String message) {
        // A failure only closes the dialog: no message is shown and onReplySent is not called.
        dialog.dismiss();
    }
}
