/*
 * Handles an avatar upload and shows a non-cancellable progress dialog while it runs. On success
 * the returned attachment URL becomes the current user's portrait, which is then saved with
 * updateUser.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class UserHeadUploadCallback implements com.telbefen.yaoxiansheng.system.interf.RequestCallback {
    final UserDetailsActivity activity;

    UserHeadUploadCallback(UserDetailsActivity userDetailsActivity) {
        this.activity = userDetailsActivity;
    }

    @Override
    public void onStart() {
        this.activity.dialog.setTitleText(this.activity.getString(R.string.show_loadding_webservice));
        this.activity.dialog.setCanceledOnTouchOutside(false);
        this.activity.dialog.show();
    }

    @Override
    public void onSuccess(Object obj) {
        AttachmentBean attachmentBean = (AttachmentBean) obj;
        UserBean user = this.activity.getCurrentUser();
        // The dialog is not dismissed on this path; it stays up while the updateUser step goes on.
        user.setPortrait(attachmentBean.getUrl());
        this.activity.updateUser(user);
    }

    @Override
    public void onFailure(String str) {
        // On failure the portrait is left untouched.
        ToastUtils.showLongToast(this.activity, str);
        this.activity.dialog.dismiss();
    }
}
