/*
 * Handles a settings switch whose change is sent to the server as user field 2, but only when a
 * user is logged in.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.CompoundButton;

import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class LoginRequiredSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    LoginRequiredSwitchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Checked sends "2" and unchecked sends "1". With no user logged in, the login screen
        // opens instead, and nothing here resets the switch.
        if (Tapplication.userInfo.isEnabled()) {
            if (z) {
                this.activity.updateUserField(2, "2");
            } else {
                this.activity.updateUserField(2, "1");
            }
            return;
        }
        ActivityLauncher.startActivityClearTop(this.activity, LoginActivity.class);
    }
}
