/*
 * Shows a progress dialog while the request runs. Success dismisses it and restarts MainActivity
 * with clear-top, finishing this screen; failure dismisses it and shows the message as a long
 * toast, leaving the user on this screen.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.MainActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class SetSexCallback implements com.telbefen.yaoxiansheng.system.interf.RequestCallback {
    final SetSexActivity activity;

    SetSexCallback(SetSexActivity setSexActivity) {
        this.activity = setSexActivity;
    }

    @Override
    public void onStart() {
        SweetAlertHelper.showDialog(this.activity, this.activity.getString(R.string.common_progress_in_progress));
    }

    @Override
    public void onSuccess(Object obj) {
        SweetAlertHelper.dismissDialog();
        ActivityLauncher.startActivityClearTopAndFinish(this.activity, MainActivity.class);
    }

    @Override
    public void onFailure(String str) {
        SweetAlertHelper.dismissDialog();
        ToastUtils.showLongToast(this.activity, str);
    }
}
