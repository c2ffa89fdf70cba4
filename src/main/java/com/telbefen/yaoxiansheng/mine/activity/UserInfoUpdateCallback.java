/*
 * Handles a user update request from the details screen and shows a non-cancellable progress
 * dialog while it runs. On success the returned UserBean replaces Tapplication.userInfo, a
 * broadcast announces the change, and the screen redraws through refreshUserInfo while staying
 * open.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Intent;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class UserInfoUpdateCallback implements com.telbefen.yaoxiansheng.system.interf.RequestCallback {
    final UserDetailsActivity activity;

    UserInfoUpdateCallback(UserDetailsActivity userDetailsActivity) {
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
        if (this.activity.dialog.isShowing()) {
            this.activity.dialog.dismiss();
        }
        UserBean userBean = (UserBean) obj;
        // The logged-in and verified flags are copied from the old global user before it is
        // replaced, so Tapplication.userInfo must be non-null here; a null result would also throw
        // here.
        userBean.setEnabled(Tapplication.userInfo.isEnabled());
        userBean.setVerified(Tapplication.userInfo.isVerified());
        // Replaced before the broadcast and refreshUserInfo, so code that reacts to either finds
        // the new user in Tapplication.userInfo.
        Tapplication.userInfo = userBean;
        ToastUtils.showToast(this.activity, this.activity.getString(R.string.toast_updata_succees));
        Intent intent = new Intent();
        intent.setAction("com.tentinet.telbefen.update_user_succeed");
        this.activity.sendBroadcast(intent);
        this.activity.refreshUserInfo();
    }

    @Override
    public void onFailure(String str) {
        if (this.activity.dialog.isShowing()) {
            this.activity.dialog.dismiss();
        }
        ToastUtils.showLongToast(this.activity, str);
    }
}
