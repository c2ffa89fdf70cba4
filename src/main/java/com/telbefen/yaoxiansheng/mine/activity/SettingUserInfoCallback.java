package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.bean.VersionBean;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

/**
 * Handles the result of a version check request and keeps a progress dialog up while it runs. An
 * enabled VersionBean opens the activity's update dialog; otherwise a latest-version toast
 * appears. Failure dismisses the dialog and shows the message.
 */
class SettingUserInfoCallback implements com.telbefen.yaoxiansheng.system.interf.RequestCallback {
    final SettingActivity activity;

    SettingUserInfoCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onStart() {
        SweetAlertHelper.showDialog(this.activity, this.activity.getString(R.string.common_progress_in_progress), false);
    }

    @Override
    public void onSuccess(Object obj) {
        SweetAlertHelper.dismissDialog();
        VersionBean versionBean = (VersionBean) obj;
        // isEnabled on the returned bean is the only test for whether an update is offered; no
        // version numbers are compared here.
        if (versionBean.isEnabled()) {
            this.activity.showUpdateDialog(versionBean);
        } else {
            ToastUtils.showToast(this.activity, this.activity.getString(R.string.lastest_version));
        }
    }

    @Override
    public void onFailure(String str) {
        SweetAlertHelper.dismissDialog();
        ToastUtils.showToast(this.activity, str);
    }
}
