/*
 * Upload callback for a voice recording in TranscribeVoiceActivity. onStart shows the loading
 * dialog and stops outside touches from closing it. A success logs the attachment size and
 * recorder duration, then passes the AttachmentBean to submitPost. A failure dismisses the dialog
 * and shows the error as a long toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class TranscribeVoiceCallback implements RequestCallback {

    final TranscribeVoiceActivity activity;

    TranscribeVoiceCallback(TranscribeVoiceActivity activity) {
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
        Logger.debug("play  voiceSize===up=====>", attachment.getSize());
        Logger.debug("play  voiceTime===up=====>", activity.recorder.getDuration()+"");
        // The progress dialog is left showing on success, so it stays up through both the upload
        // and the submit.
        activity.submitPost(attachment);
    }

    @Override
    public void onFailure(String error) {
        activity.progressDialog.dismiss();
        ToastUtils.showLongToast(activity, error);
    }
}
