/*
 * Attachment upload step of a post from SendPostActivity. When the upload starts it shows a
 * loading dialog that outside touches cannot close. A success hands the uploaded AttachmentBean to
 * submitPost, and a failure dismisses the dialog and shows the error as a long toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class PostUploadCallback implements RequestCallback {

    final SendPostActivity activity;

    PostUploadCallback(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.setTitleText(activity.getString(R.string.progress_loading));
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(Object obj) {
        AttachmentBean attachment = (AttachmentBean) obj;
        // The dialog is not dismissed on success, so it stays up across the submitPost call.
        activity.submitPost(attachment);
    }

    @Override
    public void onFailure(String error) {
        activity.progressDialog.dismiss();
        ToastUtils.showLongToast(activity, error);
    }
}
