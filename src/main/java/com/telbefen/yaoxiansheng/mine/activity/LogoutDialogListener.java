/*
 * Logs the user out once the confirm dialog reports an action; the index and object it passes are
 * ignored, so any action logs out.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Intent;

import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class LogoutDialogListener implements DialogActionListener {
    final SettingActivity activity;

    LogoutDialogListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onDialogAction(ChoiceDialog choiceDialog, int i, Object obj) {
        choiceDialog.dismiss();
        // The user is reset and the logout broadcast is sent before the saved password is blanked
        // and the session flag cleared; then the login screen opens with clear-top and this
        // settings screen finishes.
        this.activity.resetUser();
        Intent intent = new Intent();
        intent.setAction("com.tentinet.telbefen.login_out");
        this.activity.sendBroadcast(intent);
        Tapplication.spHelper.putString("password", "");
        Tapplication.userInfo.setEnabled(false);
        ActivityLauncher.startActivityClearTop(this.activity, LoginActivity.class);
        this.activity.finish();
    }
}
